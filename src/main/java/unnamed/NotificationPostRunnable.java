package unnamed;

import android.app.Notification;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;

/**
 * Posts one sync-status notification; queued on the main thread so posts and cancels happen in
 * the order they were made.
 */
final class NotificationPostRunnable implements Runnable {
  private final ContentSyncOverallStatusNotifier notifier;
  private final int notificationId;
  private final Notification notification;

  NotificationPostRunnable(ContentSyncOverallStatusNotifier notifier, int notificationId,
      Notification notification) {
    this.notifier = notifier;
    this.notificationId = notificationId;
    this.notification = notification;
  }

  @Override
  public final void run() {
    notifier.itemProvider.notificationManager.notify(notificationId, notification);
  }
}
