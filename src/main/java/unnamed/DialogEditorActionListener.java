package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

/**
 * Lets the keyboard's Done action (or the Enter key) confirm a dialog, as its positive button
 * would, when that button is enabled.
 */
public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    private final AlertDialog dialog;

    public DialogEditorActionListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean enterPressed = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
            && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_DONE && !enterPressed) {
            return false;
        }
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null && positive.isEnabled()) {
            positive.performClick();
        }
        return true;
    }
}
