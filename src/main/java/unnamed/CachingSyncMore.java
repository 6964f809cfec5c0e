package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

import java.util.Locale;

/**
 * A {@link SyncMore} that wraps another SyncMore, and caches the results.
 *
 */
public final class CachingSyncMore implements SyncMore {

  /**
   * The underlying SyncMore used to get the contents of the folder.
   */
  public SyncMore syncMore;

  /**
   * True if {@link #start} has been called.
   */
  public boolean started;

  /**
   * Set when this has been cancelled. Used for determining whether to completely skip the sync
   * more.
   */
  public boolean cancelled;

  /**
   * The final state of the sync, or null if still running or not yet started.
   */
  public SyncMoreFinishState finishState;

  public CachingSyncMore(
      DocListFeedTaskFactory docListFeedStrategy,
      AccountRef accountRef,
      CriterionSet criterionSet) {
    this.syncMore = docListFeedStrategy.createSyncTask(accountRef, criterionSet);
  }

  @Override
  public final void start(SyncMoreCallback userCallback, int feedsToRetrieve) {
    // The Handler binds to the calling thread's looper, so start must be called on a looper
    // thread; results come back there.
    Handler protectedCallbackHandler = new Handler();
    // A finished result is returned at once from the cache without running again.
    if (this.finishState != null) {
      userCallback.onFinished(this.finishState);
      return;
    } else if (this.started) {
      Object[] args = new Object[0];
      if (5 >= LogConfig.level) {
        Log.w("CachingPreparedSyncMore",
            String.format(Locale.US, "Prepared sync not starting - already started", args));
      }
      return;
    }
    this.started = true;
    this.syncMore.start(
        new PostingSyncMoreCallback(this, protectedCallbackHandler, userCallback), feedsToRetrieve);
  }

  @Override
  public final boolean isRunning() {
    return this.syncMore.isRunning();
  }

  @Override
  public final boolean isFinished() {
    return this.syncMore.isFinished();
  }

  /**
   * Cancels {@link #syncMore} immediately.
   */
  @Override
  public final void cancel() {
    this.cancelled = true;
    this.syncMore.cancel();
  }

}
