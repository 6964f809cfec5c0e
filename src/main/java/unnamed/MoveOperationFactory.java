/*
 * Holds the four providers a MoveOperation needs: tracker, service, entry store and event logger.
 * Each is checked at construction, and a null one throws NullPointerException with its position, 1
 * to 4, in the message. The providers are kept unresolved, so each is read only when a caller uses
 * it.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

public final class MoveOperationFactory {
  public final Provider<Tracker> trackerProvider;
  public final Provider<ContentResolverHelper> serviceProvider;
  public final Provider<EntryRepository<EntrySpec>> entryStoreProvider;
  public final Provider<EntryImpressions> eventLoggerProvider;

  @Inject
  public MoveOperationFactory(Provider<Tracker> trackerProvider,
      Provider<ContentResolverHelper> serviceProvider,
      Provider<EntryRepository<EntrySpec>> entryStoreProvider,
      Provider<EntryImpressions> eventLoggerProvider) {
    requireNonNullArg(trackerProvider, 1);
    this.trackerProvider = trackerProvider;

    requireNonNullArg(serviceProvider, 2);
    this.serviceProvider = serviceProvider;

    requireNonNullArg(entryStoreProvider, 3);
    this.entryStoreProvider = entryStoreProvider;

    requireNonNullArg(eventLoggerProvider, 4);
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Package-private check that returns value as is; the constructor uses only its throw.
   */
  static <T> T requireNonNullArg(T value, final int index) {
    if (value != null) {
      return value;
    } else {
      StringBuilder sb = new StringBuilder(93);
      sb.append(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
      sb.append(index);
      throw new NullPointerException(sb.toString());
    }
  }

}
