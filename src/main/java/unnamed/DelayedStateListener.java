/*
 * Logs the doclist.onpostresume launch event with the activity tracker once the sync state
 * recorder delivers a state.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;

final class DelayedStateListener implements SyncStateRecorder.Listener {
private DelayedLoadRunnable owner;
DelayedStateListener(DelayedLoadRunnable delayedLoadRunnable) {
this.owner = delayedLoadRunnable;
}
@Override
public final void onStateChanged(DocListCursorSpec docListCursorSpec) {
DocListActivity docListActivity = this.owner.owner.activity;
// Readiness is checked again because the listener may fire later, after waiting in the recorder's
// pending list.
if (docListActivity.pendingState != null ? docListActivity.pendingState.ready : false) {
this.owner.owner.activity.activityTrackerProvider.get().launch(this.owner.owner.activity, "doclist.onpostresume");
}
}
}
