/*
 * Fills the status notifier field of a content sync notification receiver with the value its
 * provider returns at the moment injectMembers is called.
 */
package unnamed;

import com.google.android.apps.docs.receivers.ContentSyncNotificationReceiver;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;

import dagger.MembersInjector;

public final class ContentSyncNotificationReceiverMembersInjector implements
    MembersInjector<ContentSyncNotificationReceiver> {
  private Provider<ContentSyncOverallStatusNotifier> notifierProvider;

  public ContentSyncNotificationReceiverMembersInjector(
      Provider<ContentSyncOverallStatusNotifier> notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  @Override
  public void injectMembers(ContentSyncNotificationReceiver instance) {
    // A null receiver fails at once with an explicit message, before the provider is asked for a
    // notifier.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statusNotifier = notifierProvider.get();
  }
}
