package unnamed;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.drive.doclist.createdocument.CreateSheetFragment;

import dagger.MembersInjector;

/**
 * Injects CreateSheetFragment fields, the SheetFragment base field first.
 */
public final class CreateSheetFragmentMembersInjector implements MembersInjector<CreateSheetFragment> {
    private Provider2<DocListProvider2> tracker;
    private Provider2<AccountId> accountIdProvider;
    private Provider2<PackageInstallChecker> packageInstallCheckerProvider;
    private Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider2<AsyncTaskRunner> asyncTaskRunnerProvider;
    private Provider2<NavigationPathHolder> navigationPathHolderProvider;
    private Provider2<TutorialLauncher> tutorialLauncherProvider;

    /**
     * Parameter names do not match the fields they fill; the assignments below decide where each
     * provider goes.
     */
    public CreateSheetFragmentMembersInjector(Provider2<DocListProvider2> provider, Provider2<AccountId> accountIdProvider, Provider2<PackageInstallChecker> provider2, Provider2<DefaultEntryActionPolicy> provider3, Provider2<AsyncTaskRunner> asyncTaskRunnerProvider, Provider2<NavigationPathHolder> navigationPathHolderProvider, Provider2<TutorialLauncher> provider4) {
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
        // A null target fails before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((SheetFragment) instance).dialogOptions = this.tracker.get();
        instance.accountId = this.accountIdProvider.get();
        instance.featureFlags = this.packageInstallCheckerProvider.get();
        // sheetCollectionProvider is filled from the DefaultEntryActionPolicy provider.
        instance.sheetCollectionProvider = this.entryActionPolicyProvider.get();
        instance.sheetStateManager = this.asyncTaskRunnerProvider.get();
        // entryLoader is filled from the NavigationPathHolder provider.
        instance.entryLoader = this.navigationPathHolderProvider.get();
        instance.analyticsTracker = this.tutorialLauncherProvider.get();
    }
}
