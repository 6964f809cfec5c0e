/*
 * A Runnable that stores the finish state on its CachingSyncMore and then passes that state to the
 * user callback.
 */
package unnamed;

import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

/**
 * A Runnable that records the finish state and notifies a callback of it.
 *
 */
final class FinishNotifier implements Runnable {

  private CachingSyncMore owner;
  private SyncMore.SyncMoreCallback callback;
  private SyncMoreFinishState state;

  FinishNotifier(
      CachingSyncMore owner, SyncMoreFinishState state, SyncMore.SyncMoreCallback callback) {
    this.owner = owner;
    this.state = state;
    this.callback = callback;
  }

  @Override
  public final void run() {
    CachingSyncMore cachingSyncMore = this.owner;
    SyncMoreFinishState syncMoreFinishState = this.state;
    SyncMore.SyncMoreCallback syncMoreCallback = this.callback;
    // The state is stored before the callback runs, so a start call from inside the callback is
    // answered from the cache at once.
    cachingSyncMore.finishState = syncMoreFinishState;
    syncMoreCallback.onFinished(syncMoreFinishState);
  }
}
