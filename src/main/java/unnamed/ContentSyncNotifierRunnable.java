package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;

/**
 * Starts the notifier's rate-limited executor: the update runs now, or later if one ran within the interval.
 */
public final class ContentSyncNotifierRunnable implements Runnable {

  private ContentSyncOverallStatusNotifier notifier;

  public ContentSyncNotifierRunnable(ContentSyncOverallStatusNotifier notifier) {
    this.notifier = notifier;
  }

  @Override
  public final void run() {
    notifier.rateLimitedExecutor.start();
  }
}
