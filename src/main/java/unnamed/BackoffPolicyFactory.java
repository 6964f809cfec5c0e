/*
 * Supplies rate limiters that back off exponentially, taking the minimum wait, growth factor and
 * maximum wait from flags in the injected FlagStore. The flags are read again on each
 * getRateLimiter call, so each limiter uses the values current at that time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class BackoffPolicyFactory implements RateLimiterProvider {
  /**
   * The default maximum wait is 60000 ms, which is one minute in milliseconds.
   */
  private static Flags.FlagReader<Integer> maxWait =
      Flags.intFlag("multiOperationQueueMaxWait",
          (int) TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)).readSingle();
  /**
   * The default minimum wait is 1000 ms.
   */
  private static Flags.FlagReader<Integer> minWait =
      Flags.intFlag("multiOperationQueueMinWait",
          (int) TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS)).readCollection();
  private static Flags.FlagReader<Double> growthFactor =
      Flags.doubleFlag("multiOperationQueueWaitGrowthFactor", 3.0).readSingle();
  private FlagStore config;

  @Inject
  public BackoffPolicyFactory(FlagStore config) {
    this.config = config;
  }

  @Override
  public RateLimiter getRateLimiter() {
    return new ExponentialBackoffRateLimiter(minWait.read(config).intValue(),
        growthFactor.read(config).doubleValue(), maxWait.read(config).intValue());
  }
}
