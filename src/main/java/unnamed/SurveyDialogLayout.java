/*
 * Sizes the survey card and, when a dialog is given, its window. Width and height come from
 * DialogDimens resources, and the card gets extra height and negative margins so its shadow fits
 * inside the window.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class SurveyDialogLayout {
    private CardView cardView;
    private boolean compact;
    private DialogDimens dimens;
    private Dialog dialog;
    private boolean fullscreen;

    SurveyDialogLayout(CardView cardView, Dialog dialog, DialogDimens dimens, boolean fullscreen, boolean compact) {
        this.cardView = cardView;
        this.dialog = dialog;
        this.dimens = dimens;
        this.fullscreen = fullscreen;
        this.compact = compact;
    }

    public final void applyLayout() {
        boolean hasDialog = false;
        if (dialog != null) {
            hasDialog = true;
        }
        RectF dialogBounds;
        int dialogWidth;
        if (fullscreen) {
            // -1 is MATCH_PARENT, so a fullscreen dialog spans the window width.
            dialogWidth = -1;
        } else { //dialog dimensions (when not fullscreen)
            DialogDimens dimens = this.dimens;
            // Screens narrower than minScreenWidth use the whole screen width; otherwise the width
            // is the dialog width plus a margin on each side.
            if (Resources.getSystem().getDisplayMetrics().widthPixels < dimens.minScreenWidth) {
                dialogWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            } else {
                dialogWidth = dimens.resources.getDimensionPixelSize(R.dimen.hats_dialog_width) + 2 * dimens.resources.getDimensionPixelOffset(R.dimen.hats_dialog_margins);
            }
        }
        int dialogHeight;
        if (compact) {
            dialogHeight = this.dimens.resources.getDimensionPixelSize(R.dimen.hats_dialog_height_compact);
        } else {
            dialogHeight = this.dimens.resources.getDimensionPixelSize(R.dimen.hats_dialog_height);
        }
        CardView view = this.cardView;
        float elevation;
        if (fullscreen) {
            elevation = view.getContext().getResources().getDimension(R.dimen.hats_actual_activity_elevation_fullscreen);
        } else {
            elevation = view.getContext().getResources().getDimension(R.dimen.hats_actual_activity_elevation_normal);
        }
        view.setCardElevation(elevation);
        CardView card = this.cardView;
        // The card's layout is widened by these shadow sizes: 1.5 times the maximum elevation
        // vertically and 1 times it horizontally. With a maximum elevation of 4, that gives 6 and
        // 4.
        float shadowSize = card.getMaxCardElevation() * 1.5F;
        card = this.cardView;
        float shadowPadding = card.getMaxCardElevation();
        if (hasDialog) {
            dialogBounds = dimens.getMargins(fullscreen);
        } else {
            // Without a dialog there is no window margin, so the card margins below are just the
            // negative shadow offsets.
            dialogBounds = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (hasDialog) {
            Window window = dialog.getWindow();
            // Transparent background; flag 32 (FLAG_NOT_TOUCH_MODAL) lets touches outside reach
            // the app, and clearing flag 2 (FLAG_DIM_BEHIND) removes the dimming.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.addFlags(32);
            window.clearFlags(2);

            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;

            params.width = dialogWidth;
            // Window height covers the dialog plus its top and bottom margins; gravity 85 is
            // BOTTOM|RIGHT.
            params.height = Math.round(dialogHeight + dialogBounds.top + dialogBounds.bottom);
            params.gravity = 85;
            window.setAttributes(params);
        }
        ViewGroup.MarginLayoutParams internalLayoutParams;
        try {
            internalLayoutParams = (ViewGroup.MarginLayoutParams) ((FrameLayout)cardView).getLayoutParams();
        } catch (ClassCastException e) {
            // Thrown when the card's LayoutParams are not MarginLayoutParams, since margins cannot
            // be set otherwise.
            throw new RuntimeException("HatsShowRequest.insertIntoParent can only be called with a ViewGroup whose LayoutParams extend MarginLayoutParams", e);
        }
        // Card height adds shadow room above and below, e.g. 300 plus 2*6 gives 312. The margins
        // then subtract the same amounts, e.g. a top margin of 0 becomes -6, so the shadow
        // overlaps the margin space.
        internalLayoutParams.height = Math.round(dialogHeight + 2.0F * shadowSize);
        internalLayoutParams.setMargins(Math.round(dialogBounds.left - shadowPadding), Math
                .round(dialogBounds.top - shadowSize), Math.round(dialogBounds.right - shadowPadding), Math
                .round(dialogBounds.bottom - shadowSize));
        ((FrameLayout)cardView).setLayoutParams(internalLayoutParams);
    }
}
