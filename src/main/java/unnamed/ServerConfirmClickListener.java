package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.sharing.ServerConfirmDialogFragment;

/**
 * The buttons of the server's confirmation dialog: the positive button confirms, any other ends
 * the confirmation without it.
 */
public final class ServerConfirmClickListener implements DialogInterface.OnClickListener {
    private ServerConfirmDialogFragment fragment;

    public ServerConfirmClickListener(ServerConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.finishConfirmation(which == DialogInterface.BUTTON_POSITIVE);
    }
}
