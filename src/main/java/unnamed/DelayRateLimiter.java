package unnamed;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Rate limiter that blocks until a stored next-allowed time has passed.
 */
@Singleton
public final class DelayRateLimiter implements RateLimiter {

  public final Clock clock;

  // Time before which acquire() keeps waiting.
  public final AtomicLong nextAllowedAt = new AtomicLong(0);

  @Inject
  public DelayRateLimiter(Clock clock) {
    this.clock = clock;
  }

  /**
   * Time left until nextAllowedAt, never negative. A wait over 30 s is discarded and the stored
   * time is cleared.
   */
  private long remainingWaitMillis() {
    long msecToWait = nextAllowedAt.get() - clock.read();
    if (msecToWait > 30 * 1000) {
      // A wait longer than 30 seconds is dropped and the next allowed time is reset.
      nextAllowedAt.set(0);
      msecToWait = 0;
    }
    return Math.max(0, msecToWait);
  }

  @Override
  public void acquire() throws InterruptedException {
    // Checks again after each sleep, because nextAllowedAt may have moved while sleeping.
    while (true) {
      long remainingWaitMs = remainingWaitMillis();
      if (remainingWaitMs > 0) {
        // Sleep 5 msec longer than the remaining wait.
        Thread.sleep(remainingWaitMs + 5);
      } else {
        break;
      }
    }
  }

  @Override
  public void reset() {
    // No-op
  }

  @Override
  public String toString() {
    return String.format(Locale.US, "%s[%d msec wait time remaining]",
        "DelayRateLimiter", remainingWaitMillis());
  }

}
