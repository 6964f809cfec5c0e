/*
 * Injects a ConfirmAccessDowngrade dialog. It sets dialogInjector on BaseDialogFragment, and
 * dialogResultCallback and sharingEventBus on ConfirmSharingDialogFragment, casting to each class
 * that declares the field. The assignments are the same as those of the plain
 * ConfirmSharingDialogFragment injector. The confirm-sharing manager becomes the result callback
 * and the ConfirmDialogController becomes the event bus.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.sharing.ConfirmAccessDowngrade;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;

import dagger.MembersInjector;

public final class ConfirmAccessDowngradeMembersInjector implements MembersInjector {
    private Provider<DialogController> activityProvider;
    private Provider<ConfirmDialogController> confirmProvider;
    private Provider<FeatureChecker> contextProvider;
    private Provider<ConfirmSharingDialogManager> listenerProvider;

    public ConfirmAccessDowngradeMembersInjector(Provider<DialogController> activityProvider, Provider<FeatureChecker> contextProvider, Provider<ConfirmSharingDialogManager> listenerProvider, Provider<ConfirmDialogController> confirmProvider) {
        this.activityProvider = activityProvider;
        this.contextProvider = contextProvider;
        this.listenerProvider = listenerProvider;
        this.confirmProvider = confirmProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // A null obj survives the cast and is rejected by the explicit check; an object of another
        // type throws ClassCastException.
        ConfirmAccessDowngrade confirmAccessDowngrade = (ConfirmAccessDowngrade) obj;
        if (confirmAccessDowngrade == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DialogController dialogInjector = this.activityProvider.get();
        // The FeatureChecker is fetched and discarded; no field receives it.
        this.contextProvider.get();
        ((BaseDialogFragment) confirmAccessDowngrade).dialogInjector = dialogInjector;
        ((ConfirmSharingDialogFragment) confirmAccessDowngrade).dialogResultCallback = this.listenerProvider.get();
        ((ConfirmSharingDialogFragment) confirmAccessDowngrade).sharingEventBus = this.confirmProvider.get();
    }
}
