package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;

/**
 * Takes one sync-status notification down; queued on the main thread after any post of it.
 */
final class NotificationCancelRunnable implements Runnable {
  private final ContentSyncOverallStatusNotifier notifier;
  private final int notificationId;

  NotificationCancelRunnable(ContentSyncOverallStatusNotifier notifier, int notificationId) {
    this.notifier = notifier;
    this.notificationId = notificationId;
  }

  @Override
  public final void run() {
    notifier.itemProvider.notificationManager.cancel(notificationId);
  }
}
