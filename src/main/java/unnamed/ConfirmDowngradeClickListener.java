/*
 * Debounced button handler for the access-downgrade dialog; it dismisses the dialog with result
 * true only for the positive button (-1, BUTTON_POSITIVE) and false for any other button.
 */
package unnamed;

import com.google.android.apps.docs.sharing.ConfirmAccessDowngrade;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;

public final class ConfirmDowngradeClickListener extends DebouncedDialogClickListener {
    private ConfirmAccessDowngrade downgrade;

    public ConfirmDowngradeClickListener(ConfirmAccessDowngrade downgrade) {
        this.downgrade = downgrade;
    }

    @Override
    public final void onDebouncedClick(int which) {
        ((ConfirmSharingDialogFragment) this.downgrade).dismissWithResult(which == -1);
    }
}
