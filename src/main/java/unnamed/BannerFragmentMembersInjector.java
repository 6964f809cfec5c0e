/*
 * Dagger members injector for the accessible operation dialog fragment. It sets the base class's
 * dialogInjector from the first provider and stores the holder provider itself on the fragment. It
 * also calls the feature checker provider's get().
 */
package unnamed;

import com.google.android.apps.docs.banner.AccessibleOperationActionableDialogFragment;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import dagger.MembersInjector;

public final class BannerFragmentMembersInjector implements MembersInjector {
    private Provider<DialogController> accountSessionProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<AccessibleOperationActionableDialogFragment.ListenerHolder> builderProvider;

    public BannerFragmentMembersInjector(Provider<DialogController> accountSessionProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<AccessibleOperationActionableDialogFragment.ListenerHolder> builderProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public final void injectMembers(
            Object obj) {
        AccessibleOperationActionableDialogFragment instance = (AccessibleOperationActionableDialogFragment) obj;
        // The cast comes first, so an object of the wrong type fails with ClassCastException; null
        // passes the cast and gets the explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        Provider<DialogController> provider = this.accountSessionProvider;
        Provider<FeatureChecker> provider2 = this.featureCheckerProvider;
        DialogController session = provider.get();
        provider2.get();
        ((BaseDialogFragment) instance).dialogInjector = session;
        // The provider is stored rather than one instance, so the fragment decides when to obtain
        // holders and how many.
        instance.holderProvider = this.builderProvider;
    }
}
