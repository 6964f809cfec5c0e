/*
 * Dagger factory whose get returns a new MoveOperationFactory on each call, handing over the four
 * held providers rather than their values. No null check happens here. A null provider fails only
 * inside the factory's constructor, and the providers are first read when the factory is used.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

public final class MoveOperationFactoryProvider implements Factory {
  private Provider<Tracker> trackerProvider;
  private Provider<ContentResolverHelper>
      serviceProvider;
  private Provider<EntryRepository<EntrySpec>> entryStoreProvider;
  private Provider<EntryImpressions> eventLoggerProvider;
  public MoveOperationFactoryProvider(
      Provider<Tracker> trackerProvider,
      Provider<ContentResolverHelper>
          serviceProvider,
      Provider<EntryRepository<EntrySpec>> entryStoreProvider,
      Provider<EntryImpressions> eventLoggerProvider) {
    this.trackerProvider = trackerProvider;
    this.serviceProvider = serviceProvider;
    this.entryStoreProvider = entryStoreProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public final Object get() {
    return new MoveOperationFactory(
        trackerProvider,
        serviceProvider,
        entryStoreProvider,
        eventLoggerProvider);
  }
}
