/*
 * Dagger members injector for the edit-title dialog fragment. It sets the base dialog fragment's
 * controller field and the fragment's title listener from their providers, and reads the providers
 * in a fixed order on each call.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.EditTitleDialogFragment;

import dagger.MembersInjector;

public final class EditTitleMembersInjector implements MembersInjector {
    private Provider<DialogController> accountSessionProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    /**
     * Despite its name, this supplies the edit-title listener.
     */
    private Provider<EditTitleDialogFragment.Listener> dialogFactoryProvider;

    public EditTitleMembersInjector(Provider<DialogController> accountSessionProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<EditTitleDialogFragment.Listener> listenerProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.dialogFactoryProvider = listenerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // Another type fails the cast with ClassCastException; null passes the cast and reaches
        // the explicit NullPointerException.
        EditTitleDialogFragment editTitleDialogFragment = (EditTitleDialogFragment) obj;
        if (editTitleDialogFragment != null) {
            // The controller is assigned through the BaseDialogFragment type, where the injected
            // field is reached.
            DialogController accountSession = this.accountSessionProvider.get();
            // The feature checker is requested but not stored.
            this.featureCheckerProvider.get();
            ((BaseDialogFragment) editTitleDialogFragment).dialogInjector = accountSession;
            editTitleDialogFragment.listener = this.dialogFactoryProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
