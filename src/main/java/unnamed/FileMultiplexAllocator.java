package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Spaces out the retries of failed fetches: each failure waits longer before the next attempt
 * (exponential backoff with jitter, from half a second up to half a minute), and a success starts
 * over from the shortest wait.
 */
@Singleton
public final class FileMultiplexAllocator {

  private final ExponentialBackoffRateLimiter limiter =
      new ExponentialBackoffRateLimiter(500L, 2.0d, 30000L);

  @Inject
  public FileMultiplexAllocator() {
  }

  /** Waits before the next attempt; an interrupt ends the wait and is kept on the thread. */
  public void backOff() {
    try {
      limiter.acquire();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  public void reset() {
    limiter.reset();
  }
}
