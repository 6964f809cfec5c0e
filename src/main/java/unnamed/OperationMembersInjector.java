/*
 * Dagger members injector for the operation dialog fragment. It fills four fields from five
 * providers: the controller on the base dialog fragment, then the entry spec store, the entry
 * database and the operation dispatcher on the fragment itself. The providers are read in the
 * order declared, so each call asks them for values in the same sequence. A null target throws
 * NullPointerException, and an object of another type fails the cast first.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;

public final class OperationMembersInjector implements MembersInjector {
    private Provider<DialogController> accountSessionProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecsProvider;
    /**
     * Despite its name, this provides the entry database.
     */
    private Provider<EntryDatabase> optionsProvider;
    /**
     * Despite its name, this provides the operation handler that becomes the fragment's
     * dispatcher.
     */
    private Provider<OperationHandler> activityThemeProvider;

    public OperationMembersInjector(Provider<DialogController> accountSessionProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<EntryRepository<EntrySpec>> entrySpecsProvider, Provider<EntryDatabase> optionsProvider, Provider<OperationHandler> activityThemeProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.entrySpecsProvider = entrySpecsProvider;
        this.optionsProvider = optionsProvider;
        this.activityThemeProvider = activityThemeProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        OperationDialogFragment operationDialogFragment = (OperationDialogFragment) obj;
        if (operationDialogFragment != null) {
            DialogController accountSession = this.accountSessionProvider.get();
            // The feature checker is requested but not stored.
            this.featureCheckerProvider.get();
            ((BaseDialogFragment) operationDialogFragment).dialogInjector = accountSession;
            // The raw cast drops the EntrySpec type argument when the store is assigned.
            operationDialogFragment.entrySpecStore = (EntryRepository) this.entrySpecsProvider.get();
            operationDialogFragment.entryDatabase = this.optionsProvider.get();
            operationDialogFragment.dispatcher = this.activityThemeProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
