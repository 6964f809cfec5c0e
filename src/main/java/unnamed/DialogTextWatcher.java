/*
 * Sets the positive button's enabled state after each edit; until the first edit it keeps the
 * state the dialog gave it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Enables a dialog's positive button only while the watched text holds more than blanks.
 */
public final class DialogTextWatcher implements TextWatcher {
    private final AlertDialog dialog;

    public DialogTextWatcher(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Null before the dialog has created its buttons; the edit is then ignored.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            // "  " trims to length 0 and disables the button; " a " trims to "a" and enables it.
            positive.setEnabled(s.toString().trim().length() > 0);
        }
    }
}
