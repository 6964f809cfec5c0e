/*
 * Dagger members injector for the internal release dialog fragment, which only needs the base
 * dialog fragment's controller. The feature checker is still requested from its provider.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;

import dagger.MembersInjector;

public final class InternalReleaseMembersInjector implements MembersInjector {
    private Provider<DialogController> accountSessionProvider;
    private Provider<FeatureChecker> featureCheckerProvider;

    public InternalReleaseMembersInjector(Provider<DialogController> accountSessionProvider, Provider<FeatureChecker> featureCheckerProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // The result is held as BaseDialogFragment so the controller field can be set directly. A
        // wrong type fails with ClassCastException, and null fails with NullPointerException.
        BaseDialogFragment internalReleaseDialogFragment = (InternalReleaseDialogFragment) obj;
        if (internalReleaseDialogFragment != null) {
            DialogController accountSession = this.accountSessionProvider.get();
            // The feature checker is requested but not stored.
            this.featureCheckerProvider.get();
            internalReleaseDialogFragment.dialogInjector = accountSession;
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
