/*
 * Handler that acts on an operation result code carried in message.what. If the callback's error
 * map has text for that code, the fragment shows it with status 2; otherwise the dialog is
 * dismissed and the fragment performs the operation.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.util.SparseArray;

import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;

public final class OperationResultHandler extends Handler {
    private OperationDialogFragment.ErrorHandlerCallback holder;

    public OperationResultHandler(OperationDialogFragment.ErrorHandlerCallback errorHandlerCallback) {
        this.holder = errorHandlerCallback;
    }

    @Override
    public final void handleMessage(Message message) {
        Dialog dialog = ((DialogFragment) this.holder.fragment).getDialog();
        // Does nothing once the fragment no longer has a dialog.
        if (dialog != null) {
            String str = (String) ((SparseArray) this.holder.errorMessages).get(message.what);
            if (str != null) {
                this.holder.fragment.setStatus(2, str);
            } else {
                dialog.dismiss();
                this.holder.fragment.performOperation();
            }
        }
    }
}
