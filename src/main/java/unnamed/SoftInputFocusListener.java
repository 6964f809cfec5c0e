/*
 * Sets soft input mode 5 on the dialog's window whenever the watched view gains or loses focus,
 * skipping the change when the dialog has no window.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;

public final class SoftInputFocusListener implements OnFocusChangeListener {
    private AlertDialog dialog;

    public SoftInputFocusListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(5);
        }
    }
}
