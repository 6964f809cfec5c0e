package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Members injector for Search that holds one provider per dependency, in the order the constructor
 * receives them.
 */
public final class SearchMembersInjector implements MembersInjector<Search> {
    private Provider2<GrouperFactory> grouperFactoryProvider;
    private Provider2<CriterionFactory> criterionFactoryProvider;
    private Provider2<SyncAccountTracker> syncAccountTrackerProvider;
    private Provider2<FileUtils> fileUtilsProvider;
    private Provider2<SearchStateLoader> searchStateLoaderProvider;
    private Provider2<ContentSyncTaskHandler> contentSyncTaskHandlerProvider;
    private Provider2<SyncTaskManager2> syncTaskManagerProvider;
    private Provider2<RemoteEntryLoaderProvider> remoteEntryLoaderProviderProvider;
    private Provider2<EntryDatabase> entryDatabaseProvider;
    private Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider2<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider2<EntryExecutor> entryExecutorProvider;
    private Provider2<ContentResolverHelper> contentResolverHelperProvider;

    /**
     * Each argument is stored in the field of the same type. Several parameter names differ from
     * their field names, so match them by type rather than by name.
     */
    public SearchMembersInjector(Provider2<GrouperFactory> grouperFactorry,
                                 Provider2<CriterionFactory> criterionFactorry,
                                 Provider2<SyncAccountTracker> accountTrackerProvider,
                                 Provider2<FileUtils> fileUtilsProvider,
                                 Provider2<SearchStateLoader> searchStateLoaderProvider,
                                 Provider2<ContentSyncTaskHandler> syncPendingTaskControllerProvider,
                                 Provider2<SyncTaskManager2> syncTaskManagerProvider,
                                 Provider2<RemoteEntryLoaderProvider> remoteEntryLoaderProviderProvider,
                                 Provider2<EntryDatabase> entryDatabaseProvider,
                                 Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider,
                                 Provider2<EntryRepository<EntrySpec>> entryLoaderProvider,
                                 Provider2<EntryExecutor> entryExecutorProvider,
                                 Provider2<ContentResolverHelper> contentResolverHelperProvider) {

        this.grouperFactoryProvider = grouperFactorry;
        this.criterionFactoryProvider = criterionFactorry;
        this.syncAccountTrackerProvider = accountTrackerProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.searchStateLoaderProvider = searchStateLoaderProvider;
        this.contentSyncTaskHandlerProvider = syncPendingTaskControllerProvider;
        this.syncTaskManagerProvider = syncTaskManagerProvider;
        this.remoteEntryLoaderProviderProvider = remoteEntryLoaderProviderProvider;
        this.entryDatabaseProvider = entryDatabaseProvider;
        this.entryActionPolicyProvider = entryActionPolicyProvider;
        this.entrySpecProvider = entryLoaderProvider;
        this.entryExecutorProvider = entryExecutorProvider;
        this.contentResolverHelperProvider = contentResolverHelperProvider;
    }

    @Override
    public void injectMembers(Search instance) {
        // A null instance is rejected before any provider is touched, so a null argument never
        // triggers provider side effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Dependencies are resolved but not assigned.
            grouperFactoryProvider.get();
            criterionFactoryProvider.get();
            syncAccountTrackerProvider.get();
            fileUtilsProvider.get();
            searchStateLoaderProvider.get();
            contentSyncTaskHandlerProvider.get();
            syncTaskManagerProvider.get();
            // The remaining providers go through DoubleCheck instead of being called directly. The
            // order of these calls matches the field order.
            DoubleCheck.b(remoteEntryLoaderProviderProvider);
            DoubleCheck.b(entryDatabaseProvider);
            DoubleCheck.b(entryActionPolicyProvider);
            DoubleCheck.b(entrySpecProvider);
            DoubleCheck.b(entryExecutorProvider);
            DoubleCheck.b(entryActionPolicyProvider);
            DoubleCheck.b(contentResolverHelperProvider);
        }
    }
}
