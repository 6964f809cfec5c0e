package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;

/**
 * The buttons of a confirm-sharing dialog: the positive button confirms, any other declines.
 */
public final class ConfirmSharingClickListener implements DialogInterface.OnClickListener {
    private ConfirmSharingDialogFragment fragment;

    public ConfirmSharingClickListener(ConfirmSharingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.dismissWithResult(which == DialogInterface.BUTTON_POSITIVE);
    }
}
