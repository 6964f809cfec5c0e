/*
 * A Dagger members injector for Search that takes thirteen providers in its constructor.
 * injectMembers rejects a null target, calls get() on seven providers in a fixed order, and passes
 * the other six to DoubleCheck.lazy. The get() calls create their dependencies at once, with any
 * side effects of their factories. DoubleCheck.lazy only wraps a provider and creates nothing
 * until the Lazy is read, and here each Lazy is dropped.
 */
package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class SearchMembersInjector implements MembersInjector<Search> {
    private Provider<GrouperFactory> grouperFactoryProvider;
    private Provider<CriterionFactory> criterionFactoryProvider;
    private Provider<SyncAccountTracker> syncAccountTrackerProvider;
    private Provider<FileUtils> fileUtilsProvider;
    private Provider<SearchStateLoader> searchStateLoaderProvider;
    private Provider<ContentSyncTaskHandler> contentSyncTaskHandlerProvider;
    private Provider<SyncTaskRegistry> syncTaskManagerProvider;
    private Provider<RemoteEntryLoaderProvider> remoteEntryLoaderProviderProvider;
    private Provider<EntryDatabase> entryDatabaseProvider;
    private Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider<EntryExecutor> entryExecutorProvider;
    private Provider<ContentResolverHelper> contentResolverHelperProvider;

    /**
     * Each parameter has a distinct provider type, so a call with arguments in the wrong order
     * fails to compile. Note that the sixth argument is stored in contentSyncTaskHandlerProvider
     * and the eleventh in entrySpecProvider.
     */
    public SearchMembersInjector(Provider<GrouperFactory> grouperFactorry,
                                 Provider<CriterionFactory> criterionFactorry,
                                 Provider<SyncAccountTracker> accountTrackerProvider,
                                 Provider<FileUtils> fileUtilsProvider,
                                 Provider<SearchStateLoader> searchStateLoaderProvider,
                                 Provider<ContentSyncTaskHandler> syncPendingTaskControllerProvider,
                                 Provider<SyncTaskRegistry> syncTaskManagerProvider,
                                 Provider<RemoteEntryLoaderProvider> remoteEntryLoaderProviderProvider,
                                 Provider<EntryDatabase> entryDatabaseProvider,
                                 Provider<DefaultEntryActionPolicy> entryActionPolicyProvider,
                                 Provider<EntryRepository<EntrySpec>> entryLoaderProvider,
                                 Provider<EntryExecutor> entryExecutorProvider,
                                 Provider<ContentResolverHelper> contentResolverHelperProvider) {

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
        // A null target fails at once, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Dependencies are resolved but not assigned.
            grouperFactoryProvider.get();
            // These get() calls run in declaration order. If one throws, the providers after it
            // are never called, while those before it have already created their objects.
            criterionFactoryProvider.get();
            syncAccountTrackerProvider.get();
            fileUtilsProvider.get();
            searchStateLoaderProvider.get();
            contentSyncTaskHandlerProvider.get();
            syncTaskManagerProvider.get();
            // Each DoubleCheck.lazy call builds a separate memoizing wrapper. Because the wrapper
            // is never read, none of these dependencies is created by this method.
            DoubleCheck.lazy(remoteEntryLoaderProviderProvider);
            DoubleCheck.lazy(entryDatabaseProvider);
            DoubleCheck.lazy(entryActionPolicyProvider);
            DoubleCheck.lazy(entrySpecProvider);
            DoubleCheck.lazy(entryExecutorProvider);
            DoubleCheck.lazy(entryActionPolicyProvider);
            DoubleCheck.lazy(contentResolverHelperProvider);
        }
    }
}
