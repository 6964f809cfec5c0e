/*
 * Receives the finish state from the wrapped SyncMore, possibly on its worker thread, and posts a
 * FinishNotifier so caching and the user callback run on the Handler's thread.
 */
package unnamed;

import android.os.Handler;

import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

/**
 * A {@link SyncMore.SyncMoreCallback} that posts to a Handler.
 *
 */
final class PostingSyncMoreCallback implements SyncMore.SyncMoreCallback {

  private CachingSyncMore owner;
  private SyncMore.SyncMoreCallback callback;
  private Handler handler;

  PostingSyncMoreCallback(
      CachingSyncMore owner, Handler handler, SyncMore.SyncMoreCallback callback) {
    this.owner = owner;
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public final void onFinished(SyncMoreFinishState finishState) {
    CachingSyncMore cachingSyncMore = this.owner;
    // Nothing is recorded here; the owner's cached state is set only when the posted runnable
    // runs.
    this.handler.post(new FinishNotifier(cachingSyncMore, finishState, this.callback));
  }
}
