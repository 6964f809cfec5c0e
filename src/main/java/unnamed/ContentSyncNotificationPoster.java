/*
 * Runnable that hands a notification task to the notifier's callback executor instead of doing the
 * work on the calling thread.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;

public final class ContentSyncNotificationPoster implements Runnable {

  public final ContentSyncOverallStatusNotifier notifier;
  private Runnable notifyTask;

  public ContentSyncNotificationPoster(ContentSyncOverallStatusNotifier notifier) {
    this.notifier = notifier;
    // The task is built once and reused on every run. It receives this poster, so it can reach the
    // notifier field.
    this.notifyTask = new ContentSyncNotificationRunnable(this);
  }

  @Override
  public final void run() {
    notifier.callbackExecutor.execute(notifyTask);
  }
}
