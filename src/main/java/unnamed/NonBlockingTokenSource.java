package unnamed;

/**
 * Abstraction for a strategy for providing non-blocking tokens.  {@link #tryAcquire()} will return
 * immediately and either return true if one is available, or false otherwise.
 */
public interface NonBlockingTokenSource {
  /**
   * Returns true and uses a token if one is available; never blocks.
   */
  boolean tryAcquire();
}
