// Stand-in for Guava's Uninterruptibles: the members this app calls.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Blocking calls that carry on through interrupts, restoring the interrupt flag afterwards. */
public final class Uninterruptibles {
  private Uninterruptibles() {
  }

  /** Waits for the future's result however often the thread is interrupted meanwhile. */
  public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
