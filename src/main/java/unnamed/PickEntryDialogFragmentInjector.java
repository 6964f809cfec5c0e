/*
 * Fills a PickEntryDialogFragment's injected fields from seventeen providers, with one field per
 * provider. Field names often do not match the provided types, so the assignments below are the
 * only reliable map from provider to field.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

public final class PickEntryDialogFragmentInjector implements MembersInjector {
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
    /**
     * Supplies the fragment's mainThreadRunner, and has the same type as secondaryAccountProvider.
     */
    private Provider<AsyncTaskRunner> accountManagerProvider;
    private Provider<ContextEventBus> reportingProvider;
    private Provider<DropActionHandler> dropActionHandlerProvider;
    /**
     * Supplies backgroundLoader. It has the same AsyncTaskRunner type as accountManagerProvider,
     * so swapping the two still compiles.
     */
    private Provider<AsyncTaskRunner> secondaryAccountProvider;
    private Provider<DialogController> accountSessionProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
    private Provider<SyncStateRecorder> modeListenerRegistryProvider;
    private Provider<Optional<TeamDriveListFactory>> eventBusProvider;
    private Provider<DocListFilterProvider> trackerProvider;
    private Provider<SyncAccountTracker> uploadManagerProvider;
    private Provider<DocumentCreator> entryOpenerProvider;
    private Provider<CriterionFactory> preferencesProvider;
    private Provider<DevicesViewEnabler> fileOpenerProvider;
    private Provider<TeamDriveFeatures> databaseProvider;

    /**
     * Seventeen parameters in a fixed order unrelated to the field order. The two AsyncTaskRunner
     * providers sit tenth and fifteenth, and a swap between them would compile silently, wiring
     * mainThreadRunner and backgroundLoader the other way round.
     */
    public PickEntryDialogFragmentInjector(Provider<DialogController> accountSessionProvider2, Provider<FeatureChecker> featureCheckerProvider2, Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider2, Provider<DefaultEntryActionPolicy> entryActionPolicyProvider2, Provider<CriterionFactory> preferencesProvider2, Provider<SyncAccountTracker> uploadManagerProvider2, Provider<Connectivity> connectivityProvider2, Provider<DocumentCreator> entryOpenerProvider2, Provider<SyncStateRecorder> modeListenerRegistryProvider2, Provider<AsyncTaskRunner> accountManagerProvider2, Provider<DocListFilterProvider> trackerProvider2, Provider<Optional<TeamDriveListFactory>> eventBusProvider2, Provider<TeamDriveFeatures> databaseProvider2, Provider<DevicesViewEnabler> fileOpenerProvider2, Provider<AsyncTaskRunner> secondaryAccountProvider2, Provider<ContextEventBus> reportingProvider2, Provider<DropActionHandler> dropActionHandlerProvider2) {
        this.accountSessionProvider = accountSessionProvider2;
        this.featureCheckerProvider = featureCheckerProvider2;
        this.entrySpecStoreProvider = entrySpecStoreProvider2;
        this.entryActionPolicyProvider = entryActionPolicyProvider2;
        this.preferencesProvider = preferencesProvider2;
        this.uploadManagerProvider = uploadManagerProvider2;
        this.connectivityProvider = connectivityProvider2;
        this.entryOpenerProvider = entryOpenerProvider2;
        this.modeListenerRegistryProvider = modeListenerRegistryProvider2;
        this.accountManagerProvider = accountManagerProvider2;
        this.trackerProvider = trackerProvider2;
        this.eventBusProvider = eventBusProvider2;
        this.databaseProvider = databaseProvider2;
        this.fileOpenerProvider = fileOpenerProvider2;
        this.secondaryAccountProvider = secondaryAccountProvider2;
        this.reportingProvider = reportingProvider2;
        this.dropActionHandlerProvider = dropActionHandlerProvider2;
    }

    @Override
    public final void injectMembers(Object instance) {
        PickEntryDialogFragment pickEntryDialogFragment = (PickEntryDialogFragment) instance;
        if (pickEntryDialogFragment == null) {
            // A null target is rejected before any provider is called.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        Provider<DialogController> provider = this.accountSessionProvider;
        Provider<FeatureChecker> provider2 = this.featureCheckerProvider;
        // The DialogController goes into dialogInjector, a field declared on BaseDialogFragment,
        // hence the cast below.
        DialogController accountSession = provider.get();
        provider2.get();
        ((BaseDialogFragment) pickEntryDialogFragment).dialogInjector = accountSession;
        pickEntryDialogFragment.entrySpecStore = this.entrySpecStoreProvider.get();
        pickEntryDialogFragment.entryPolicy = this.entryActionPolicyProvider.get();
        // The CriterionFactory from preferencesProvider is stored as criterionSource.
        pickEntryDialogFragment.criterionSource = this.preferencesProvider.get();
        // The SyncAccountTracker from uploadManagerProvider lands in dialogFeatures.
        pickEntryDialogFragment.dialogFeatures = this.uploadManagerProvider.get();
        pickEntryDialogFragment.connectivity = this.connectivityProvider.get();
        // The DocumentCreator from entryOpenerProvider becomes modelLoader.
        pickEntryDialogFragment.modelLoader = this.entryOpenerProvider.get();
        // The SyncStateRecorder becomes arrangementController.
        pickEntryDialogFragment.arrangementController = this.modeListenerRegistryProvider.get();
        pickEntryDialogFragment.mainThreadRunner = this.accountManagerProvider.get();
        // The DocListFilterProvider goes to typeFilterProvider.
        pickEntryDialogFragment.typeFilterProvider = this.trackerProvider.get();
        // The FeatureChecker is assigned to featureGate.
        pickEntryDialogFragment.featureGate = this.featureCheckerProvider.get();
        // An Optional of TeamDriveListFactory, stored in docListViewProvider.
        pickEntryDialogFragment.docListViewProvider = this.eventBusProvider.get();
        // TeamDriveFeatures goes to experimentFlags.
        pickEntryDialogFragment.experimentFlags = this.databaseProvider.get();
        // DevicesViewEnabler is stored in unusedService.
        pickEntryDialogFragment.unusedService = this.fileOpenerProvider.get();
        pickEntryDialogFragment.backgroundLoader = this.secondaryAccountProvider.get();
        // The ContextEventBus goes to docListQuerier, and the DropActionHandler to docListOptions
        // on the next line.
        pickEntryDialogFragment.docListQuerier = this.reportingProvider.get();
        pickEntryDialogFragment.docListOptions = this.dropActionHandlerProvider.get();
    }
}
