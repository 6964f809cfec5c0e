package unnamed;

import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

/**
 * An base implementation of {@link SyncMore} that handles threading.
 *
 */
public abstract class AbstractSyncMore implements SyncMore {

  /**
   * This is never reset, so an instance can be started only once.
   */
  private InterruptUtils currentThread; // When != null, means started

  /**
   * Syncs more on a worker thread. The returned state is passed to the callback. If null is
   * returned or an exception is thrown, the sync is reported as interrupted or as failed.
   *
   * @param numFeedsToRetrieve The maximum number of feeds to sync.
   * @return the final {@link SyncMoreFinishState} of how things went, or null.
   */
  public abstract SyncMoreFinishState doSyncMore(int numFeedsToRetrieve);

  @Override
  public final void start(SyncMoreCallback callback, int feedsToRetrieve) {
    boolean z = true;
    if (!(this.currentThread == null)) {
      z = false;
    }
    if (z) {
      // Checked only on first start; a second call always fails with IllegalStateException.
      if (isFinished()) {
        throw new IllegalStateException("Already finished");
      }
      if (feedsToRetrieve < 0) {
        throw new IllegalArgumentException();
      }
      this.currentThread = new SyncMoreThread(
          this, String.format("Running %s", new Object[] {this}), feedsToRetrieve, callback);
      this.currentThread.start();
      return;
    }
    throw new IllegalStateException();
  }

  @Override
  public final void cancel() {
    // Before start this does nothing.
    if (this.currentThread != null) {
      this.currentThread.requestCancel();
    }
  }
}
