package unnamed;

/**
 * Sends one tracker event within the given context.
 */
public interface EventReporter<S>
{
  void report(TrackerContext paramTrackerContext, TrackerEvent paramTrackerEvent);
}
