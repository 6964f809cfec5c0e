/*
 * Button listener for the account picker. It reads the checked row of the dialog's list and, when
 * a row is checked, hands the matching account to the fragment's listener and dismisses allowing
 * state loss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;

public final class PickAccountClickListener implements OnClickListener {
    private PickAccountDialogFragment fragment;

    public PickAccountClickListener(PickAccountDialogFragment pickAccountDialogFragment) {
        this.fragment = pickAccountDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        // -1 means no row is checked, and then nothing is reported.
        if (checkedItemPosition != -1) {
            PickAccountDialogFragment pickAccountDialogFragment = this.fragment;
            pickAccountDialogFragment.listenerRef.get().onAccountPicked(pickAccountDialogFragment.accounts[checkedItemPosition]);
            pickAccountDialogFragment.dismissAllowingStateLoss();
        }
    }
}
