/*
 * Dagger members injector for the filter dialog fragment. It takes the controller from its
 * provider, calls the feature checker provider, then stores the controller on the base dialog
 * fragment and the filter selection listener on the fragment. A null target throws
 * NullPointerException.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.FilterByDialogFragment;

import dagger.MembersInjector;

public final class FilterByMembersInjector implements MembersInjector {
    private Provider<DialogController> accountSessionProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    /**
     * Despite its name, this provides the filter selection listener.
     */
    private Provider<FilterByDialogFragment.FilterSelectionListener> dialogFactoryProvider;

    public FilterByMembersInjector(Provider<DialogController> accountSessionProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<FilterByDialogFragment.FilterSelectionListener> listenerProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.dialogFactoryProvider = listenerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // An object of another type fails the cast with ClassCastException; null passes the cast
        // and reaches the explicit check.
        FilterByDialogFragment filterByDialogFragment = (FilterByDialogFragment) obj;
        if (filterByDialogFragment != null) {
            DialogController accountSession = this.accountSessionProvider.get();
            // The feature checker is requested but not stored.
            this.featureCheckerProvider.get();
            ((BaseDialogFragment) filterByDialogFragment).dialogInjector = accountSession;
            filterByDialogFragment.filterSelectionListener = this.dialogFactoryProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
