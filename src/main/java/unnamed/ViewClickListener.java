/*
 * Debounced click handler that records the sort menu event in a new UI tracker session, then
 * passes its entry list to the doc list controller.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.tracker.Tracker;

public final class ViewClickListener extends DebouncedViewClickListener {
private DocListActivity activity;
private EntryList listener;
public ViewClickListener(DocListActivity docListActivity, ClickHandler clickHandler, EntryList entryList) {
super(clickHandler);
this.activity = docListActivity;
this.listener = entryList;
}
@Override
public final void onDebouncedClick(View view) {
UiEventTracker activityTracker2 = this.activity.activityTracker;
TrackerEvent trackerEvent = DocListActivity.sortMenuEvent;
// A fresh UI session is created for every click, and the event is tracked with it before the
// entries change.
TrackerSession trackerSession = new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI);
activityTracker2.tracker.trackEventWithParams(trackerSession, trackerEvent);
this.activity.doclistController.setEntries(this.listener);
}
}
