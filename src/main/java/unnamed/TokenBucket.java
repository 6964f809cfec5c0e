package unnamed;

import com.google.android.libraries.docs.time.Clocks;

/**
 * A "token bucket" that holds at most {@code maxTokens} tokens and gains one token every
 * {@code refillPeriod} of clock time.
 * <p>
 * {@link #tryAcquire()} takes a token if one is available and returns immediately.
 */
public final class TokenBucket implements NonBlockingTokenSource {
  private Clock clock;

  private long lastRefill;
  private long maxTokens;
  private long refillPeriod;
  private long tokens;

  /**
   * Create a new TokenBucket.
   *
   * @param initialTokens the number of tokens the bucket starts with
   * @param maxTokens the maximum number of tokens this bucket can ever hold
   * @param refillPeriod the clock time it takes to generate one token
   */
  public TokenBucket(long initialTokens, long maxTokens, long refillPeriod) {
    this(Clocks.REALTIME, initialTokens, maxTokens, refillPeriod);
  }

  public TokenBucket(Clock clock, long initialTokens, long maxTokens, long refillPeriod) {
    boolean valid;
    String message;

    // Each count must be non-negative; the message is built even when the check passes.
    if (initialTokens >= 0) {
      valid = true;
    } else {
      valid = false;
    }
    Object[] initialArgs = new Object[1];
    initialArgs[0] = Long.valueOf(initialTokens);
    message = String.format("Initial token count must be >= 0, but is %d", initialArgs);
    if (!valid) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
    if (maxTokens >= 0) {
      valid = true;
    } else {
      valid = false;
    }
    Object[] maxArgs = new Object[1];
    maxArgs[0] = Long.valueOf(maxTokens);
    message = String.format("Max token count must be >= 0, but is %d", maxArgs);
    if (!valid) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
    if (refillPeriod >= 0) {
      valid = true;
    } else {
      valid = false;
    }
    Object[] periodArgs = new Object[1];
    periodArgs[0] = Long.valueOf(refillPeriod);
    message = String.format("Refresh period must be >= 0, but is %d", periodArgs);
    if (!valid) {
      throw new IllegalArgumentException(String.valueOf(message));
    }

    this.clock = clock;

    this.maxTokens = maxTokens;
    this.refillPeriod = refillPeriod;

    this.tokens = 0L;
    // The starting tokens are capped at maxTokens. For example, 20 starting tokens with a maximum
    // of 5 gives 5.
    this.tokens = Math.min(this.maxTokens, this.tokens + initialTokens);

    this.lastRefill = clock.read();
  }

  @Override
  public boolean tryAcquire() {
    synchronized (this) {
      long now;
      long newTokens;
      long timeSinceLastRefill;
      boolean result;

      now = this.clock.read();
      timeSinceLastRefill = now - this.lastRefill;
      if (this.refillPeriod == 0) {
        // A zero refill period generates no new tokens.
        newTokens = 0;
      } else {
        // Only whole periods count. For example, 2500 ms with a 1000 ms period gives 2 tokens.
        newTokens = timeSinceLastRefill / this.refillPeriod;
      }
      this.tokens = Math.min(this.maxTokens, this.tokens + newTokens);

      // Only the time used for the new tokens is moved forward, so the partial period carries over
      // to the next call.
      this.lastRefill += newTokens * this.refillPeriod;

      if (this.tokens > 0) {
        this.tokens -= 1L;
        result = true;
      } else {
        result = false;
      }
      return result;
    }
  }
}
