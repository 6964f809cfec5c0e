package unnamed;

/**
 * Reads the content sync's retry limits from the flags: how many attempts a sync request gets
 * before it counts as failed, and after how many hours a failed or backed-off request is tried
 * again. The defaults are guesses (the first commit does not name them).
 */
public final class BatchNumberCalculator {
  private static final Flags.FlagReader<Integer> maxAttempts =
      Flags.intFlag("content.sync.max_attempts", 5).asReader();
  private static final Flags.ValueFlag<Integer> retryDelayHours =
      Flags.intFlag("content.sync.retry_delay_hours", 24).asValueFlag();
  private static final Flags.ValueFlag<Integer> backoffDelayHours =
      Flags.intFlag("content.sync.backoff_delay_hours", 6).asValueFlag();

  private BatchNumberCalculator() {
  }

  /** The number of attempts after which a sync request stops being retried. */
  public static int getMaxAttempts(FlagStore flags) {
    return maxAttempts.read(flags).intValue();
  }

  /** Same limit, as ScheduledSyncTaskImpl reads it. */
  public static int calculate(FlagStore flags) {
    return getMaxAttempts(flags);
  }

  /** Same limit, as SyncTaskManager reads it. */
  public static int computeLimit(FlagStore flags) {
    return getMaxAttempts(flags);
  }

  /** Same limit, as SyncRequestStore reads it when it lists the pending requests. */
  public static int getBatchLimit(FlagStore flags) {
    return getMaxAttempts(flags);
  }

  /** Hours after which a request that used up its attempts is tried again; negative: never. */
  public static int getRetryDelayHours(FlagStore flags, AccountId accountId) {
    return flags.getFlagValue(retryDelayHours, accountId).intValue();
  }

  /** Hours after which a backed-off request is tried again; negative: never. */
  public static int getBackoffDelayHours(FlagStore flags, AccountId accountId) {
    return flags.getFlagValue(backoffDelayHours, accountId).intValue();
  }
}
