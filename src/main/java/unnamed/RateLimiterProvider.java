package unnamed;

/**
 * Exposes a {@link RateLimiter}.
 */
public interface RateLimiterProvider {
  /**
   * Returns the RateLimiter this object uses.
   */
  RateLimiter getRateLimiter();
}
