/*
 * When the confirm controller reports that it has finished, dismisses the wrapped
 * ConfirmSharingDialogFragment.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;

public final class ConfirmDialogCallback implements ConfirmDialogController.ConfirmCallback {
    private ConfirmSharingDialogFragment fragment;

    public ConfirmDialogCallback(ConfirmSharingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinished() {
        ((DialogFragment) this.fragment).dismiss();
    }
}
