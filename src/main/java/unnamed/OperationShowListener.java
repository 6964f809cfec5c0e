/*
 * Once the operation dialog is shown, replaces the click listener of button -1 with the given
 * listener and asks the fragment to show the keyboard if needed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.view.View;

import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;

public final class OperationShowListener implements OnShowListener {
    private View.OnClickListener listener;
    private OperationDialogFragment fragment;

    public OperationShowListener(OperationDialogFragment operationDialogFragment, View.OnClickListener clickListener) {
        this.fragment = operationDialogFragment;
        this.listener = clickListener;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = (AlertDialog) dialogInterface;
        // The listener is set here rather than earlier because the alert dialog creates its
        // buttons only when it is shown. Replacing the view's click listener also overrides the
        // dialog's own dismiss on that button.
        alertDialog.getButton(-1).setOnClickListener(this.listener);
        this.fragment.showKeyboardIfNeeded(alertDialog);
    }
}
