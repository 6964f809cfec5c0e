/*
 * Single-method contract: report delivers one tracker event within a tracker session.
 */
package unnamed;

public interface EventReporter<S>
{
  void report(TrackerSession paramTrackerContext, TrackerEvent paramTrackerEvent);
}
