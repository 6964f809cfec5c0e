/*
 * Fills a ContentSyncJobService.Injected holder with its context, sync manager and network
 * monitor. Each injectMembers call asks every provider again, so the holder gets whatever instance
 * each provider yields at that moment. A null holder fails fast with NullPointerException before
 * any provider is touched.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.sync.content.ContentSyncJobService;

import dagger.MembersInjector;

public final class ContentSyncJobMembersInjector implements
        MembersInjector<ContentSyncJobService.Injected> {

    private Provider<Context> contextProvider;
    /**
     * Supplies the value stored in the holder's syncController field.
     */
    private Provider<ContentSyncManager> jobManagerProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;

    public ContentSyncJobMembersInjector(
            Provider<Context> contextProvider,
            Provider<ContentSyncManager> jobManagerProvider,
            Provider<NetworkMonitor> networkMonitorProvider) {

        this.contextProvider = contextProvider;
        this.jobManagerProvider = jobManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    @Override
    public final void injectMembers(ContentSyncJobService.Injected injected) {
        if (injected == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injected.context = this.contextProvider.get();
        injected.syncController = this.jobManagerProvider.get();
        injected.connectivityHelper = this.networkMonitorProvider.get();
    }
}
