/*
 * Finishes the handler's activity when an error dialog is dismissed, so closing a connection-error
 * dialog also closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnDismissListener {

    private OwnerConnectionHandler helper;

    DismissFinishListener(OwnerConnectionHandler helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        helper.activity.finish();
    }
}
