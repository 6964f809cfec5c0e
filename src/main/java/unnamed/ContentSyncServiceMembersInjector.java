/*
 * Fills a ContentSyncService with its dependencies from three providers, each queried again on
 * every call. The manager goes into syncController, the FlagStore into backoffPolicy and the
 * UiAnalyticsTracker into connectivityMonitor. A null service fails with NullPointerException
 * before any provider is used.
 */
package unnamed;

import com.google.android.apps.docs.sync.content.ContentSyncService;

import dagger.MembersInjector;

public final class ContentSyncServiceMembersInjector implements MembersInjector<ContentSyncService> {
    private Provider<ContentSyncManager> managerProvider;
    private Provider<FlagStore> preferencesProvider;
    private Provider<UiAnalyticsTracker> dataProvider;

    public ContentSyncServiceMembersInjector(Provider<ContentSyncManager> managerProvider,
            Provider<FlagStore> preferencesProvider, Provider<UiAnalyticsTracker> dataProvider) {
        this.managerProvider = managerProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final void injectMembers(ContentSyncService syncService) {
        if (syncService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ContentSyncService syncService2 = syncService;
        syncService2.syncController = this.managerProvider.get();
        syncService2.backoffPolicy = this.preferencesProvider.get();
        syncService2.connectivityMonitor = this.dataProvider.get();
    }
}
