package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A "token bucket" rate limiter.
 *
 * This rate limiter can be used to limit the rate at which a particular operation happens by
 * having each call to {@link #acquire()} correspond to the unit of work being done.  The
 * rate of calls to {@link #acquire()} will then be a steady average rate of one call per
 * {@link #periodMillis} with burstiness defined by {@link #maxTokens}.
 * <p>
 * This rate limiter is configurable by the values of the {@link #MAX_TOKENS} and
 * {@link #TOKEN_PERIOD} feature flags (or the similarly structured {@link #maxTokensFlag} and
 * {@link #tokenPeriodFlag} values which can be overridden via the other constructor).
 */
public final class TokenBucketRateLimiter implements FlagsListener, RateLimiter {
  /**
   * The number of tokens that can be present in the bucket at one time.  This number
   * corresponds to the burstiness of the rate limiter—e.g., a full bucket will allow {@code
   * maxTokens} calls to {@code acquire} to immediately unblock.
   */
  private static Flags.FlagReader<Integer> MAX_TOKENS =
      Flags.intFlag("maxTokens", 10).asReader();

  /**
   * The amount of time it takes to generate a single token.  If this flag's value is {@code
   * periodMillis} milliseconds then it takes approximately {@code periodMillis} milliseconds
   * for the {@link #acquire()} method to return unless a token is available.
   */
  private static Flags.FlagReader<Duration> TOKEN_PERIOD =
      Flags.durationBuilder("tokenPeriodMilli", 1L, TimeUnit.SECONDS).withFallbackUnit(
          TimeUnit.MILLISECONDS).asReader();

  private Flags.FlagReader<Integer> maxTokensFlag;
  private Flags.FlagReader<Duration> tokenPeriodFlag;
  private FlagStore registry;
  private Clock clock;
  private int availableTokens;
  private long lastRefillMillis;
  private long periodMillis;
  private int maxTokens;

  @Inject
  public TokenBucketRateLimiter(FlagStore registry, Clock clock) {
    this(registry, clock, MAX_TOKENS, TOKEN_PERIOD);
  }

  /**
   * @param maxTokensFlag A feature flag to control the number of tokens that can be available
   *     at any one time;  see {@link #MAX_TOKENS}
   * @param tokenPeriodFlag A feature flag to control the amount of time it takes for each
   *     token to become available after the last token is used; see {@link #TOKEN_PERIOD}
   */
  public TokenBucketRateLimiter(FlagStore registry, Clock clock,
      Flags.FlagReader<Integer> maxTokensFlag, Flags.FlagReader<Duration> tokenPeriodFlag) {
    this.tokenPeriodFlag = tokenPeriodFlag;
    this.maxTokensFlag = maxTokensFlag;
    this.registry = registry;
    this.clock = clock;
    // The clock is read before the listener is registered and the flags are read, so the first
    // refill interval starts at construction.
    lastRefillMillis = clock.read();
    synchronized (registry.listeners) {
      registry.listeners.add(this);
    }
    // Reads the flags for the first time; the prior values are 0, so this normally also calls
    // reset and the bucket starts empty.
    onFlagsChanged(null);
  }

  /**
   * Reserve a token and return how long the caller should wait before using the token.
   */
  private long reserveWaitMillis() {
    long waitMillis = 0L;
    synchronized (this) {
      long nowMillis = clock.read();

      // The time between the last refill and now.
      long additionalTimeMillis = nowMillis - lastRefillMillis;

      // If the last refill lies far in the future (many recent reservations), move it back so
      // that the backlog of pending calls stays bounded.
      if (additionalTimeMillis < -(periodMillis * maxTokens)) {
        lastRefillMillis = nowMillis + maxTokens * periodMillis;
        additionalTimeMillis = -periodMillis;
      }
      // Refill the bucket.
      if (additionalTimeMillis >= periodMillis) {
        // Each full period adds a token and any remainder is kept. For example, 2500 ms at 1000 ms
        // per token adds 2 tokens and sets the refill time 500 ms before now.
        int generatedTokens = (int) (additionalTimeMillis / periodMillis);
        availableTokens += generatedTokens;
        lastRefillMillis = nowMillis - additionalTimeMillis % periodMillis;
        availableTokens = Math.min(availableTokens, maxTokens);
      }
      if (availableTokens > 0) {
        --availableTokens;
        waitMillis = 0;
      } else {
        // When the bucket is empty, the next token is reserved by moving the refill time ahead one
        // period; the caller waits until then.
        lastRefillMillis += periodMillis;
        long refillTimeMillis = lastRefillMillis;

        waitMillis = refillTimeMillis - nowMillis;
      }
    }
    return waitMillis;
  }

  @Override
  public void acquire() throws InterruptedException {
    // The sleep happens while holding the monitor, so waiting callers are served one at a time.
    synchronized (this) {
      long waitMillis = reserveWaitMillis();
      if (waitMillis > 0) {
        try {
          Thread.sleep(waitMillis);
        } catch (InterruptedException e) {
          // Undo the reservation
          lastRefillMillis -= periodMillis;
          throw e;
        }
      }
    }
  }

  @Override
  public void onFlagsChanged(AccountId accountId) {
    synchronized (this) {
      int prevMaxTokens = maxTokens;
      long prevPeriodMillis = periodMillis;

      synchronized (registry) {
        maxTokens = this.maxTokensFlag.read(this.registry).intValue();

        Duration tokenPeriod = this.tokenPeriodFlag.read(this.registry);
        periodMillis = TimeUnit.MILLISECONDS.convert(tokenPeriod.amount, tokenPeriod.unit);
      }

      // The bucket is emptied only when a value actually changes; unrelated flag updates keep the
      // current tokens.
      if (prevMaxTokens != maxTokens || prevPeriodMillis != periodMillis) {
        reset();
      }
    }
  }

  @Override
  public void reset() {
    synchronized (this) {
      availableTokens = 0;
      lastRefillMillis = clock.read();
    }
  }
}
