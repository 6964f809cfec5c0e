/*
 * Fills seven fields of a CreateSheetFragment from seven providers given to the constructor. One
 * field, dialogOptions, belongs to the SheetFragment base type and is set through a cast; the
 * other six are fields of the fragment itself. Values come from each provider's get() at the
 * moment injectMembers runs.
 */
package unnamed;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.drive.doclist.createdocument.CreateSheetFragment;

import dagger.MembersInjector;

public final class CreateSheetFragmentMembersInjector implements MembersInjector<CreateSheetFragment> {
    private Provider<FragmentTransactionSafeWatcher> tracker;
    private Provider<AccountId> accountIdProvider;
    private Provider<PackageInstallChecker> packageInstallCheckerProvider;
    private Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider<AsyncTaskRunner> asyncTaskRunnerProvider;
    private Provider<NavigationPathHolder> navigationPathHolderProvider;
    private Provider<TutorialLauncher> tutorialLauncherProvider;

    /**
     * Each constructor argument is stored in the field of the same provider type, so the first
     * argument, a FragmentTransactionSafeWatcher provider, lands in tracker.
     */
    public CreateSheetFragmentMembersInjector(Provider<FragmentTransactionSafeWatcher> provider, Provider<AccountId> accountIdProvider, Provider<PackageInstallChecker> provider2, Provider<DefaultEntryActionPolicy> provider3, Provider<AsyncTaskRunner> asyncTaskRunnerProvider, Provider<NavigationPathHolder> navigationPathHolderProvider, Provider<TutorialLauncher> provider4) {
        this.tracker = provider;
        this.accountIdProvider = accountIdProvider;
        this.packageInstallCheckerProvider = provider2;
        this.entryActionPolicyProvider = provider3;
        this.asyncTaskRunnerProvider = asyncTaskRunnerProvider;
        this.navigationPathHolderProvider = navigationPathHolderProvider;
        this.tutorialLauncherProvider = provider4;
    }

    @Override
    public final void injectMembers(CreateSheetFragment instance) {
        // A null fragment is rejected before any provider is queried, so no provider runs for a
        // failed injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((SheetFragment) instance).dialogOptions = this.tracker.get();
        instance.accountId = this.accountIdProvider.get();
        instance.featureFlags = this.packageInstallCheckerProvider.get();
        // sheetCollectionProvider receives the DefaultEntryActionPolicy, which
        // CreateSheetItemCallback later asks whether an entry can be removed.
        instance.sheetCollectionProvider = this.entryActionPolicyProvider.get();
        instance.sheetStateManager = this.asyncTaskRunnerProvider.get();
        instance.entryLoader = this.navigationPathHolderProvider.get();
        instance.analyticsTracker = this.tutorialLauncherProvider.get();
    }
}
