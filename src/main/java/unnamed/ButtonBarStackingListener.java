package unnamed;

import android.content.DialogInterface;
import android.support.v7.widget.ButtonBarLayout;
import android.view.View;
import android.view.ViewGroup;

import com.google.bionics.scanner.docscanner.R;

/** Makes sure buttons stack vertically if content is too long */
public final class ButtonBarStackingListener implements DialogInterface.OnShowListener {
    /**
     * The button panel lookup may find nothing, in which case stacking is left unchanged.
     */
    private CompatAlertDialog dialog;

    public ButtonBarStackingListener(CompatAlertDialog dialog) {
        this.dialog = dialog;
    }

    // The button bar is either the button panel itself or its first child.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View buttonPanel = this.dialog.findViewById(R.id.buttonPanel);
        ButtonBarLayout buttonBarLayout = buttonPanel instanceof ButtonBarLayout ? (ButtonBarLayout) buttonPanel : buttonPanel instanceof ViewGroup ? ((ViewGroup) buttonPanel).getChildCount() > 0 ? ((ViewGroup) buttonPanel).getChildAt(0) instanceof ButtonBarLayout ? (ButtonBarLayout) ((ViewGroup) buttonPanel).getChildAt(0) : null : null : null;
        if (buttonBarLayout != null) {
            buttonBarLayout.setAllowStacking(true);
        }
    }
}
