/*
 * Injects a ConfirmSharingDialogFragment: dialogInjector on BaseDialogFragment,
 * dialogResultCallback from the ConfirmSharingDialogManager provider and sharingEventBus from the
 * ConfirmDialogController provider. The manager therefore receives the fragment's result. A null
 * target throws NullPointerException with a fixed message.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;

import dagger.MembersInjector;

public final class ConfirmSharingDialogFragmentMembersInjector implements MembersInjector {
    private Provider<DialogController> activityProvider;
    private Provider<ConfirmDialogController> confirmProvider;
    private Provider<FeatureChecker> contextProvider;
    private Provider<ConfirmSharingDialogManager> listenerProvider;

    public ConfirmSharingDialogFragmentMembersInjector(Provider<DialogController> activityProvider, Provider<FeatureChecker> contextProvider, Provider<ConfirmSharingDialogManager> listenerProvider, Provider<ConfirmDialogController> confirmProvider) {
        this.activityProvider = activityProvider;
        this.contextProvider = contextProvider;
        this.listenerProvider = listenerProvider;
        this.confirmProvider = confirmProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        ConfirmSharingDialogFragment confirmSharingDialogFragment = (ConfirmSharingDialogFragment) obj;
        if (confirmSharingDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DialogController dialogInjector = this.activityProvider.get();
        // The FeatureChecker is fetched but never stored.
        this.contextProvider.get();
        ((BaseDialogFragment) confirmSharingDialogFragment).dialogInjector = dialogInjector;
        // The manager is the result callback, so a dialog's outcome is reported back to the object
        // that showed it.
        confirmSharingDialogFragment.dialogResultCallback = this.listenerProvider.get();
        confirmSharingDialogFragment.sharingEventBus = this.confirmProvider.get();
    }
}
