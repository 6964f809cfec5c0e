/*
 * Logs a full-text search event: it builds an event from the owner's searchFullTextEvent with a
 * QueryRequestModifier for the stored search term, then sends it through the owner's event logger
 * on a new UI TrackerSession made from the logger's current tracker.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

final class TrackerSessionRunnable implements Runnable {
  private DocListControllerImpl owner;
  private SearchTerm searchTerm;

  TrackerSessionRunnable(DocListControllerImpl owner, SearchTerm searchTerm) {
    this.owner = owner;
    this.searchTerm = searchTerm;
  }

  @Override
  public final void run() {
    TrackerEvent trackerEvent = new TrackerEventBuilder.Builder(DocListControllerImpl.searchFullTextEvent).addModifier(
        new QueryRequestModifier(searchTerm)).build();
    UiEventTracker activityTracker2 = owner.eventLogger;
    activityTracker2.tracker.trackEventWithParams(new TrackerSession(activityTracker2.trackerProvider.get(),
        Tracker.TrackerSessionType.UI), trackerEvent);
  }
}
