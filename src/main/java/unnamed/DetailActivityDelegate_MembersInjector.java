package unnamed;

import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;

/**
 * Fills the detail activity's injected fields from providers after the activity has been
 * constructed.
 */
public final class DetailActivityDelegate_MembersInjector implements MembersInjector {
    private Provider2<AccountStore> accountStoreProvider;
    private Provider2<DocsPreferences> docsPreferencesProvider;
    private Provider2<ConstrainedEventBus> constrainedEventBusProvider;
    private Provider2<DocListProvider2> docListProvider;
    private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider2<PopupController> popupControllerProvider;
    private Provider2<WelcomeLauncher> welcomeLauncherProvider;
    private Provider2<ActivityTracker2> activityTrackerProvider;
    private Provider2<AccountsObserverController> accountsObserverProvider;
    private Provider2<SelectedEntryTracker> selectedEntryTrackerProvider;
    private Provider2<AnalyticsLogger> analyticsLoggerProvider;
    private Provider2<EntryImpressions> entryImpressionsProvider;
    private Provider2<DocumentOpener3> documentOpenerProvider;
    private Provider2<LifecycleComponents> lifecycleComponentsProvider;
    private Provider2<SharingPresenter> sharingPresenterProvider;
    private Provider2<AsyncTaskRunner> asyncTaskRunnerProvider;
    private Provider2<StorageUriResolver> storageUriResolverProvider;
    private Provider2<EntryRepository<EntrySpec>> entrySpecOperationsProvider;
    private Provider2<DelayedRemoveEntriesOperation> delayedRemoveProvider;
    private Provider2<FeatureChecker> featureCheckerProvider;

    /**
     * Stores one provider per injected field; each is called only when injectMembers runs.
     */
    public DetailActivityDelegate_MembersInjector(Provider2<AccountStore> accountStoreProvider, Provider2<DocsPreferences> docsPreferencesProvider, Provider2<ConstrainedEventBus> constrainedEventBusProvider, Provider2<DocListProvider2> docListProvider, Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider2<PopupController> popupControllerProvider, Provider2<WelcomeLauncher> welcomeLauncherProvider, Provider2<ActivityTracker2> activityTrackerProvider, Provider2<AccountsObserverController> accountsObserverProvider, Provider2<SelectedEntryTracker> selectedEntryTrackerProvider, Provider2<AnalyticsLogger> analyticsLoggerProvider, Provider2<EntryImpressions> entryImpressionsProvider, Provider2<DocumentOpener3> documentOpenerProvider, Provider2<LifecycleComponents> lifecycleComponentsProvider, Provider2<SharingPresenter> sharingPresenterProvider, Provider2<AsyncTaskRunner> asyncTaskRunnerProvider, Provider2<StorageUriResolver> storageUriResolverProvider, Provider2<EntryRepository<EntrySpec>> entrySpecOperationsProvider, Provider2<DelayedRemoveEntriesOperation> delayedRemoveProvider, Provider2<FeatureChecker> featureCheckerProvider) {
        this.accountStoreProvider = accountStoreProvider;
        this.docsPreferencesProvider = docsPreferencesProvider;
        this.constrainedEventBusProvider = constrainedEventBusProvider;
        this.docListProvider = docListProvider;
        this.releaseDialogProvider = releaseDialogProvider;
        this.popupControllerProvider = popupControllerProvider;
        this.welcomeLauncherProvider = welcomeLauncherProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.accountsObserverProvider = accountsObserverProvider;
        this.selectedEntryTrackerProvider = selectedEntryTrackerProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.entryImpressionsProvider = entryImpressionsProvider;
        this.documentOpenerProvider = documentOpenerProvider;
        this.lifecycleComponentsProvider = lifecycleComponentsProvider;
        this.sharingPresenterProvider = sharingPresenterProvider;
        this.asyncTaskRunnerProvider = asyncTaskRunnerProvider;
        this.storageUriResolverProvider = storageUriResolverProvider;
        this.entrySpecOperationsProvider = entrySpecOperationsProvider;
        this.delayedRemoveProvider = delayedRemoveProvider;
        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // The cast comes before the null check, so a null argument reaches the
        // NullPointerException below, while an object of another type fails with
        // ClassCastException first.
        DetailActivityDelegate detailActivityDelegate = (DetailActivityDelegate) obj;
        if (detailActivityDelegate == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-activity fields are filled first, so the detail fields below can rely on them.
        DocListActivityInjector.injectBaseActivity(detailActivityDelegate, this.accountStoreProvider, this.docsPreferencesProvider, this.constrainedEventBusProvider, this.docListProvider, this.releaseDialogProvider, this.popupControllerProvider, this.welcomeLauncherProvider);
        // Each provider is asked once per injection, so a second injection may replace instances.
        detailActivityDelegate.itemCache = (ActivityTracker2) this.activityTrackerProvider.get();
        detailActivityDelegate.accountEvents = (AccountsObserverController) this.accountsObserverProvider.get();
        detailActivityDelegate.actionListeners = (SelectedEntryTracker) this.selectedEntryTrackerProvider.get();
        detailActivityDelegate.lifecycleHandler = (AnalyticsLogger) this.analyticsLoggerProvider.get();
        detailActivityDelegate.entryUpdater = (EntryImpressions) this.entryImpressionsProvider.get();
        detailActivityDelegate.entryProvider = (DocumentOpener3) this.documentOpenerProvider.get();
        detailActivityDelegate.entryLoader = (LifecycleComponents) this.lifecycleComponentsProvider.get();
        detailActivityDelegate.fragmentFactory = (SharingPresenter) this.sharingPresenterProvider.get();
        detailActivityDelegate.permissionChecker = (AsyncTaskRunner) this.asyncTaskRunnerProvider.get();
        detailActivityDelegate.entrySpecResolver = (StorageUriResolver) this.storageUriResolverProvider.get();
        // The entry lookup is stored here; the drawer visibility task reads it to decide whether
        // the entry was removed.
        detailActivityDelegate.entrySpecCache = (EntryRepository) this.entrySpecOperationsProvider.get();
        // The drawer visibility task reads pending entry specs from this field.
        detailActivityDelegate.eventBus = (DelayedRemoveEntriesOperation) this.delayedRemoveProvider.get();
        detailActivityDelegate.featureChecker = (FeatureChecker) this.featureCheckerProvider.get();
    }
}
