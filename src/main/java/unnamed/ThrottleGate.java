package unnamed;

import android.os.SystemClock;

/**
 * Reports throttling when {@code count} has reached {@code maxCount} within one second after
 * {@code windowStartMillis}.
 */
public final class ThrottleGate {
  public final Object lock = new Object();

  private int maxCount;
  public int count = 0;
  public long windowStartMillis = 0L;

  public ThrottleGate(int maxCount) {
    this.maxCount = maxCount;
  }

  /**
   * Past one second since the window start, never throttled; inside it, throttled once the count
   * reaches the maximum.
   */
  public final boolean isThrottled() {
    boolean throttled = false;
    synchronized (lock) {
      if (SystemClock.elapsedRealtime() - windowStartMillis > 1000L) {
        throttled = false;
      } else if (count >= maxCount) {
        throttled = true;
      }
    }
    return throttled;
  }
}
