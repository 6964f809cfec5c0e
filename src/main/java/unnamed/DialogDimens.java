package unnamed;

import android.content.res.Resources;
import android.graphics.RectF;

/**
 * Sizes of the survey dialog, read from resources: the screen width below which the dialog takes
 * the whole width, and the margins kept around the card.
 */
public final class DialogDimens {
    public final Resources resources;
    /** Narrowest screen that still fits the fixed-width dialog with a margin on each side. */
    public final int minScreenWidth;

    public DialogDimens(Resources resources) {
        this.resources = resources;
        this.minScreenWidth = resources.getDimensionPixelSize(R.dimen.hats_dialog_width)
            + 2 * resources.getDimensionPixelOffset(R.dimen.hats_dialog_margins);
    }

    /** Margins around the card: none when full screen, else the dialog margin on every side. */
    public final RectF getMargins(boolean fullscreen) {
        if (fullscreen) {
            return new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        }
        float margin = resources.getDimensionPixelOffset(R.dimen.hats_dialog_margins);
        return new RectF(margin, margin, margin, margin);
    }
}
