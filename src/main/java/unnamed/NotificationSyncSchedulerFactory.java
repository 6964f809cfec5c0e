package unnamed;

import dagger.internal.Factory;

import java.util.Set;

/**
 * Dagger factory; each get() builds a new scheduler from the current provider values.
 */
public final class NotificationSyncSchedulerFactory implements Factory {
  private lym<Set<NotificationComponents>> syncTasksProvider;
  private lym<FlagStore> configProvider;

  public NotificationSyncSchedulerFactory(lym<Set<NotificationComponents>> syncTasksProvider,
      lym<FlagStore> configProvider) {
    this.syncTasksProvider = syncTasksProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return new NotificationSyncScheduler(syncTasksProvider.get(), configProvider.get());
  }
}
