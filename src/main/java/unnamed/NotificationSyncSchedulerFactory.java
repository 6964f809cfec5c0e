/*
 * Builds a new NotificationSyncScheduler on every get, calling both providers again each time, so
 * each scheduler gets its own throttle sized from the flag store.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public final class NotificationSyncSchedulerFactory implements Factory {
  private Provider<Set<NotificationComponents>> syncTasksProvider;
  private Provider<FlagStore> configProvider;

  public NotificationSyncSchedulerFactory(Provider<Set<NotificationComponents>> syncTasksProvider,
      Provider<FlagStore> configProvider) {
    this.syncTasksProvider = syncTasksProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return new NotificationSyncScheduler(syncTasksProvider.get(), configProvider.get());
  }
}
