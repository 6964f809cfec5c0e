// Stand-in for Play services' BasePendingResult (relocated into unnamed): a result delivered later.
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

/**
 * A result that arrives later, set once with setResult; await blocks until then. There is no
 * services host here, so a result arrives only when the app's own code sets it.
 */
public abstract class BasePendingResult<R extends Result> {
  private final Looper looper;
  private final CountDownLatch ready = new CountDownLatch(1);
  private volatile R result;

  @Deprecated
  protected BasePendingResult(Looper looper) {
    this.looper = looper;
  }

  /** The result standing for a failure with this status. */
  protected abstract R toResult(Status status);

  /** Sets the result; later calls are ignored. */
  public final void setResult(R value) {
    synchronized (ready) {
      if (ready.getCount() == 0) {
        return;
      }
      result = value;
      ready.countDown();
    }
  }

  /** Waits for the result; an interrupted wait gives the failure result for an interruption. */
  public final R await() {
    try {
      ready.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return toResult(new Status(14, "Interrupted"));
    }
    return result;
  }
}
