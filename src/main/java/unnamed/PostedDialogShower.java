package unnamed;

import android.app.Dialog;

/**
 * Shows the dialog when run; posted so the dialog is shown on a later turn of the looper.
 */
public final class PostedDialogShower implements Runnable {

    private final Dialog dialog;

    public PostedDialogShower(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
