package unnamed;

/**
 * Null object implementation of the {@link RateLimiter} interface that imposes no rate limit.
 */
final class NoOpRateLimiter implements RateLimiter {
  /**
   * Returns at once; never blocks.
   */
  @Override
  public void acquire() {
  }

  @Override
  public void reset() {
  }
}
