/*
 * A worker thread that runs an AbstractSyncMore's doSyncMore once and passes a finish state to the
 * callback. It reports the returned state, or interrupted or error, chosen by the interrupt flag,
 * when null is returned or an exception is thrown.
 */
package unnamed;

import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

/**
 * A thread for running an {@link AbstractSyncMore}.
 *
 */
final class SyncMoreThread extends InterruptUtils {

  private AbstractSyncMore owner;
  private int maxFeeds;
  private SyncMore.SyncMoreCallback callback;

  SyncMoreThread(
      AbstractSyncMore owner, String name, int maxFeeds, SyncMore.SyncMoreCallback callback) {
    super(name);
    this.owner = owner;
    this.maxFeeds = maxFeeds;
    this.callback = callback;
  }

  @Override
  public final void run() {
    SyncMoreFinishState doSyncMore;
    try {
      doSyncMore = this.owner.doSyncMore(this.maxFeeds);
    } catch (Throwable th) {
      // The failure is reported first and then rethrown, so the thread still ends with the
      // exception.
      if (InterruptUtils.isCurrentInterrupted()) {
        this.callback.onFinished(SyncMoreFinishState.FINISHED_INTERRUPTED);
      } else {
        this.callback.onFinished(SyncMoreFinishState.FINISHED_WITH_ERROR);
      }
      throw th;
    }
    // A non-null result is passed through unchanged; interruption is checked only when the result
    // is null.
    if (doSyncMore != null) {
      this.callback.onFinished(doSyncMore);
    } else if (InterruptUtils.isCurrentInterrupted()) {
      this.callback.onFinished(SyncMoreFinishState.FINISHED_INTERRUPTED);
    } else {
      this.callback.onFinished(SyncMoreFinishState.FINISHED_WITH_ERROR);
    }
  }
}
