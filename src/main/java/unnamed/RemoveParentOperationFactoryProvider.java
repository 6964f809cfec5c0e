/*
 * Dagger factory whose get returns a new EntryOperationModule on every call, passing the three
 * held providers as they are. A null provider fails only there, when that constructor throws
 * NullPointerException with the provider's position.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

public final class RemoveParentOperationFactoryProvider implements Factory {
  private Provider<Tracker> trackerProvider;
  private Provider<ContentResolverHelper> serviceProvider;
  private Provider<EntryImpressions> eventLoggerProvider;
  public RemoveParentOperationFactoryProvider(
      Provider<Tracker> trackerProvider,
      Provider<ContentResolverHelper> serviceProvider,
      Provider<EntryImpressions> eventLoggerProvider) {
    this.trackerProvider = trackerProvider;
    this.serviceProvider = serviceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }
  @Override
  public final Object get() {
    return new EntryOperationModule(
        trackerProvider,
        serviceProvider,
        eventLoggerProvider);
  }
}
