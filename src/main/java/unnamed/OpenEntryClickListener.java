/*
 * Click listener for a target row that logs openEntryEvent and then runs an OpenEntryTask for that
 * row's resource id on the adapter's task runner.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.tracker.Tracker;

final class OpenEntryClickListener implements View.OnClickListener {
    private ActivityEntryAdapter adapter;
    private String entryId;

    OpenEntryClickListener(ActivityEntryAdapter adapter, String entryId) {
        this.adapter = adapter;
        this.entryId = entryId;
    }

    @Override
    public final void onClick(View v) {
        UiEventTracker activityTracker2 = adapter.tracker;
        TrackerEvent event = ActivityEntryAdapter.openEntryEvent;
        activityTracker2.tracker.trackEventWithParams(new TrackerSession(
                activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);

        AsyncTaskRunner asyncTaskRunner = adapter.taskRunner;
        // adapter.new binds the inner task to this adapter, whose currentEntry, entryFetcher and
        // intentFactory it uses.
        ActivityEntryAdapter.OpenEntryTask openEntryTask =
                adapter.new OpenEntryTask(entryId);
        // The second argument is false while touch exploration is enabled and true otherwise.
        asyncTaskRunner.execute(openEntryTask,
                !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context));
    }
}
