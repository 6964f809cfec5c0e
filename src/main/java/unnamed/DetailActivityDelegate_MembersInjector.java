/*
 * Dagger members injector that fills a DetailActivityDelegate from twenty providers. The first
 * seven are handed together to DocListActivityInjector.injectBaseActivity for the base-activity
 * fields, and the remaining thirteen are each read once and stored in one of the delegate's own
 * fields. Provider names here and the field names they land in often do not match the types they
 * carry, so pair each provider with its field by its position in injectMembers and by its type,
 * not by its name.
 */
package unnamed;

import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;

public final class DetailActivityDelegate_MembersInjector implements MembersInjector {
    /**
     * The first seven providers, up to welcomeLauncherProvider, only feed injectBaseActivity; for
     * example accountStoreProvider carries an AccountAbsenceChecker, not an account store.
     */
    private Provider<AccountAbsenceChecker> accountStoreProvider;
    private Provider<ActionBarView> docsPreferencesProvider;
    private Provider<ConstrainedEventBus> constrainedEventBusProvider;
    private Provider<FragmentTransactionSafeWatcher> docListProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider<PopupController> popupControllerProvider;
    private Provider<WelcomeLauncher> welcomeLauncherProvider;
    /**
     * The last thirteen providers feed the delegate directly; for example this UiEventTracker
     * provider fills itemCache, and selectedEntryTrackerProvider fills actionListeners.
     */
    private Provider<UiEventTracker> activityTrackerProvider;
    private Provider<AccountsObserverController> accountsObserverProvider;
    private Provider<SelectedEntryTracker> selectedEntryTrackerProvider;
    private Provider<AnalyticsLogger> analyticsLoggerProvider;
    private Provider<EntryImpressions> entryImpressionsProvider;
    private Provider<DocumentOpenerLauncher> documentOpenerProvider;
    private Provider<LifecycleComponents> lifecycleComponentsProvider;
    private Provider<SharingPresenter> sharingPresenterProvider;
    private Provider<AsyncTaskRunner> asyncTaskRunnerProvider;
    private Provider<DocumentUriResolver> storageUriResolverProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecOperationsProvider;
    private Provider<AccountProvider> delayedRemoveProvider;
    private Provider<FeatureChecker> featureCheckerProvider;

    /**
     * Only stores the providers and resolves none of them, so nothing is created and no provider
     * is checked for null until injectMembers runs.
     */
    public DetailActivityDelegate_MembersInjector(Provider<AccountAbsenceChecker> accountStoreProvider, Provider<ActionBarView> docsPreferencesProvider, Provider<ConstrainedEventBus> constrainedEventBusProvider, Provider<FragmentTransactionSafeWatcher> docListProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider<PopupController> popupControllerProvider, Provider<WelcomeLauncher> welcomeLauncherProvider, Provider<UiEventTracker> activityTrackerProvider, Provider<AccountsObserverController> accountsObserverProvider, Provider<SelectedEntryTracker> selectedEntryTrackerProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<EntryImpressions> entryImpressionsProvider, Provider<DocumentOpenerLauncher> documentOpenerProvider, Provider<LifecycleComponents> lifecycleComponentsProvider, Provider<SharingPresenter> sharingPresenterProvider, Provider<AsyncTaskRunner> asyncTaskRunnerProvider, Provider<DocumentUriResolver> storageUriResolverProvider, Provider<EntryRepository<EntrySpec>> entrySpecOperationsProvider, Provider<AccountProvider> delayedRemoveProvider, Provider<FeatureChecker> featureCheckerProvider) {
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
        // The cast comes before the null check: a null passes the cast and reaches the explicit
        // exception, while an object of another type throws ClassCastException here.
        DetailActivityDelegate detailActivityDelegate = (DetailActivityDelegate) obj;
        if (detailActivityDelegate == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-activity fields are filled first, then the delegate's own fields in the order
        // below.
        DocListActivityInjector.injectBaseActivity(detailActivityDelegate, this.accountStoreProvider, this.docsPreferencesProvider, this.constrainedEventBusProvider, this.docListProvider, this.releaseDialogProvider, this.popupControllerProvider, this.welcomeLauncherProvider);
        // Each get is called once per injection, so whether a field receives a fresh or shared
        // instance depends on the binding behind its provider.
        detailActivityDelegate.itemCache = this.activityTrackerProvider.get();
        detailActivityDelegate.accountEvents = this.accountsObserverProvider.get();
        detailActivityDelegate.actionListeners = this.selectedEntryTrackerProvider.get();
        detailActivityDelegate.lifecycleHandler = this.analyticsLoggerProvider.get();
        detailActivityDelegate.entryUpdater = this.entryImpressionsProvider.get();
        detailActivityDelegate.entryProvider = this.documentOpenerProvider.get();
        detailActivityDelegate.entryLoader = this.lifecycleComponentsProvider.get();
        detailActivityDelegate.fragmentFactory = this.sharingPresenterProvider.get();
        detailActivityDelegate.permissionChecker = this.asyncTaskRunnerProvider.get();
        detailActivityDelegate.entrySpecResolver = this.storageUriResolverProvider.get();
        // The raw cast only re-types the value; the provider is already declared to yield an
        // EntryRepository of EntrySpec.
        detailActivityDelegate.entrySpecCache = (EntryRepository) this.entrySpecOperationsProvider.get();
        detailActivityDelegate.eventBus = this.delayedRemoveProvider.get();
        detailActivityDelegate.featureChecker = this.featureCheckerProvider.get();
    }
}
