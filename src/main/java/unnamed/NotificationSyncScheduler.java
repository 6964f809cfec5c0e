package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Schedules notifications to be synced.
 *
 */
public final class NotificationSyncScheduler {

  /**
   * The minimum gap between syncs; it is read once, when the scheduler is built.
   */
  private static Flags.FlagReader<Duration> syncIntervalFlag =
      Flags.durationFlag("notificationSyncMinimumInterval", 1L, TimeUnit.MINUTES).asReader();

  public static final Flags.ValueFlag<Boolean> enableSyncFlag =
      Flags.booleanFlag("enableNotificationSync", true).asValueFlag();

  public final Set<NotificationComponents> syncTasks;

  /**
   * Throttles syncs according to the minimum sync interval.
   */
  public final TokenBucket throttler;

  public final FlagStore configStore;

  @Inject
  public NotificationSyncScheduler(Set<NotificationComponents> syncTasks, FlagStore configStore) {
    this.syncTasks = syncTasks;
    this.configStore = configStore;
    Duration syncInterval = syncIntervalFlag.read(configStore);
    // A bucket of one token refilled with one token per interval, allowing at most one sync per
    // interval with no burst. The default of 1 minute is 60000 ms.
    throttler = new TokenBucket(
        1L,
        1L,
        TimeUnit.MILLISECONDS.convert(syncInterval.amount, syncInterval.unit));
  }

  /**
   * Syncs the account's notifications: each registrar registers the account for pushed
   * notifications (when it is not yet) and fetches its current notifications from the server,
   * which its controller stores and shows. Runs at most once a sync interval unless forced, and
   * not at all when notification sync is off.
   */
  public void sync(AccountId accountId, boolean force) {
    if (!configStore.getFlagValue(enableSyncFlag, accountId) || (!force && !throttler.tryAcquire())) {
      return;
    }
    for (NotificationComponents task : syncTasks) {
      task.stateReader.register(accountId);
      Collection<NotificationViewDelegate.NotificationItem> items = task.stateReader.fetchAll(accountId);
      if (items != null) {
        for (NotificationViewDelegate.NotificationItem item : items) {
          task.controller.markItem(item, false);
        }
      }
    }
  }
}
