/*
 * Holds the tracker, service and event-logger providers. Any null provider is rejected at
 * construction with a NullPointerException whose message gives its position, 1 to 3. The providers
 * are stored without being resolved, so their values are fetched only when a caller reads them.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

public final class EntryOperationModule {
  public final Provider<Tracker> trackerProvider;
  public final Provider<ContentResolverHelper> serviceProvider;
  public final Provider<EntryImpressions> eventLoggerProvider;

  @Inject
  public EntryOperationModule(Provider<Tracker> trackerProvider,
                              Provider<ContentResolverHelper> serviceProvider,
                              Provider<EntryImpressions> eventLoggerProvider) {
    requireNonNullArg(trackerProvider, 1);
    this.trackerProvider = trackerProvider;

    requireNonNullArg(serviceProvider, 2);
    this.serviceProvider = serviceProvider;

    requireNonNullArg(eventLoggerProvider, 3);
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Returns value unchanged when it is non-null; the constructor ignores the return value and
   * relies only on the throw.
   */
  public static <T> T requireNonNullArg(T value, final int index) {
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
