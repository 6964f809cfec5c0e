package unnamed;

/**
 * Limits the rate at which operations are performed.
 */
public interface RateLimiter {
  /**
   * No-op implementation of the RateLimiter interface that imposes no rate limit.
   */
  RateLimiter NO_OP = new NoOpRateLimiter();

  /**
   * Acquire permission to make an operation.  Blocks until permission is granted.
   */
  void acquire() throws InterruptedException;


  /**
   * Reset the underlying rate limiting state.  This does not change the inherent settings of
   * the rate limiter, but it can reset:
   * <ol>
   * <li>Back pressure, via a delay time or counting number of attempts</li>
   * <li>Token bucket contents</li>
   * </ol>
   */
  void reset();
}
