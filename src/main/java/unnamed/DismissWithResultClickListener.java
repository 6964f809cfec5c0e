/*
 * Debounced dialog click handler that dismisses the confirm-sharing fragment with true for the
 * positive button (-1) and false otherwise.
 */
package unnamed;

import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;

public final class DismissWithResultClickListener extends DebouncedDialogClickListener {
    private ConfirmSharingDialogFragment fragment;

    public DismissWithResultClickListener(ConfirmSharingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(int which) {
        this.fragment.dismissWithResult(which == -1);
    }
}
