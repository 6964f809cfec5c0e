package unnamed;

import java.util.Locale;
import java.util.Random;

/**
 * A RateLimiter implementation based on exponential backoff with random jitter.
 *
 * Each call to acquire increments an internal counter starting at zero. The sleep duration
 * is calculated as follows:
 * <code>sleepMs = Math.min(initialMs * pow(factor, tokens) * (1 + rand.nextDouble() * (factor-1),
 *                          maxMs)
 * </code>
 */
public final class ExponentialBackoffRateLimiter implements RateLimiter {
  private double factor;
  private long initialMs;
  private long maxMs;
  private Random random;
  private int tokens = 0;

  public ExponentialBackoffRateLimiter(long initialMs, double factor, long maxMs) {
    this(initialMs, factor, maxMs, new Random());
  }

  private ExponentialBackoffRateLimiter(long initialMs, double factor, long maxMs, Random random) {
    // Requires initialMs > 0, factor >= 1 and initialMs <= maxMs; otherwise it throws.
    if (!(initialMs > 0)) {
      throw new IllegalArgumentException();
    }
    if (!(factor >= 1)) {
      throw new IllegalArgumentException();
    }
    if (!(initialMs <= maxMs)) {
      throw new IllegalArgumentException();
    }
    this.initialMs = initialMs;
    this.factor = factor;
    this.maxMs = maxMs;
    this.random = random;
  }

  private long nextBackoffMillis() {
    synchronized (this) {
      // Jitter scales the delay by 1 to factor. For example, with initial 100, factor 2 and 1
      // previous call, the delay is 200 to 400 ms, capped at maxMs.
      double backoffMs = (1 + ((factor - 1) * random.nextDouble()))
          * Math.pow(factor, tokens) * initialMs;
      tokens++;
      return (backoffMs > maxMs) ? maxMs : (long) backoffMs;
    }
  }

  @Override
  public void acquire() throws InterruptedException {
    synchronized (this) {
      // Holding the lock while sleeping makes concurrent callers back off one after another.
      Thread.sleep(nextBackoffMillis());
    }
  }

  @Override
  public void reset() {
    synchronized (this) {
      tokens = 0;
    }
  }

  @Override
  public String toString() {
    return String.format(Locale.US, "ExponentialBackoffRateLimiter[%d tokens, initialMs=%d, "
        + "factor=%.3f]", tokens, initialMs, factor);
  }
}
