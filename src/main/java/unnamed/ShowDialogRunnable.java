/*
 * Shows a connection-error dialog from the main handler, skipping it if the activity is finishing
 * by the time the posted runnable runs.
 */
package unnamed;

import android.app.Dialog;

final class ShowDialogRunnable implements Runnable {

    private OwnerConnectionHandler helper;

    private Dialog dialog;

    ShowDialogRunnable(
            OwnerConnectionHandler helper,
            Dialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        OwnerConnectionHandler helper = this.helper;
        Dialog dialog = this.dialog;
        if (!helper.activity.isFinishing()) {
            dialog.show();
        }
    }
}
