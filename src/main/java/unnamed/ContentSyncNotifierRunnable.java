package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;

/**
 * Runs the notifier's rate-limited executor immediately, bypassing its rate limit wait.
 */
public final class ContentSyncNotifierRunnable implements Runnable {

  private ContentSyncOverallStatusNotifier notifier;

  public ContentSyncNotifierRunnable(ContentSyncOverallStatusNotifier notifier) {
    this.notifier = notifier;
  }

  @Override
  public final void run() {
    notifier.rateLimitedExecutor.runNow();
  }
}
