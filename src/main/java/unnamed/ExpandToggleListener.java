/*
 * Click listener for the More button that logs expandEvent, flips the adapter's expanded flag and
 * reloads the list, but only when the activity has more than three targets.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.tracker.Tracker;

final class ExpandToggleListener implements View.OnClickListener {
    private ActivityEntryAdapter adapter;

    ExpandToggleListener(ActivityEntryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        ActivityEntryAdapter activityEntryAdapter = adapter;
        if (activityEntryAdapter.activityData.targets.size() > 3) {
            UiEventTracker activityTracker2 = activityEntryAdapter.tracker;
            TrackerEvent event = ActivityEntryAdapter.expandEvent;
            activityTracker2.tracker.trackEventWithParams(new TrackerSession(
                    activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
            // expanded ^ true is the negation of expanded; notifyDataSetChanged follows because
            // the target row count depends on the flag.
            activityEntryAdapter.expanded = activityEntryAdapter.expanded ^ true ? true : false;
            activityEntryAdapter.notifyDataSetChanged();
        }
    }
}
