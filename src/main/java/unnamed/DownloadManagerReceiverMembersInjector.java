/*
 * Sets the three injected fields of a DownloadManagerReceiver, each from its own provider, calling
 * get() once per field on every injection; a null receiver throws before any provider is used.
 */
package unnamed;

import com.google.android.apps.docs.download.DownloadManagerReceiver;

import dagger.MembersInjector;

/**
 * {@link MembersInjector} for
 * {@link com.google.android.apps.docs.download.DownloadManagerReceiver}.
 */
public final class DownloadManagerReceiverMembersInjector implements MembersInjector<DownloadManagerReceiver> {

    private Provider<DownloadNotificationHandler> journalPrefProvider;
    private Provider<FeatureChecker> eventBusProvider;
    private Provider<SyncAccountTracker> notifierProvider;

    public DownloadManagerReceiverMembersInjector(Provider<FeatureChecker> eventBusProvider,
            Provider<DownloadNotificationHandler> handlerProvider,
            Provider<SyncAccountTracker> notifierProvider) {
        this.eventBusProvider = eventBusProvider;
        this.journalPrefProvider = handlerProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final void injectMembers(DownloadManagerReceiver instance) {
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // notifier takes the FeatureChecker, downloadHandler the DownloadNotificationHandler and
      // clientConfig the SyncAccountTracker, whatever the provider field names suggest.
      instance.notifier = this.eventBusProvider.get();
      instance.downloadHandler = this.journalPrefProvider.get();
      instance.clientConfig = this.notifierProvider.get();
    }
}
