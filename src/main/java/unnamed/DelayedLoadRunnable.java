/*
 * Runs two seconds after resume and hands a DelayedStateListener to the sync state recorder, but
 * only once the activity's pending state is ready.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;

final class DelayedLoadRunnable implements Runnable {
public final DelayedLoadListener owner;
DelayedLoadRunnable(DelayedLoadListener delayedLoadListener) {
this.owner = delayedLoadListener;
}
@Override
public final void run() {
DocListActivity docListActivity = this.owner.activity;
// Proceeds only if a pending state exists and is ready; a null pending state counts as not ready.
if (docListActivity.pendingState != null ? docListActivity.pendingState.ready : false) {
SyncStateRecorder syncStateRecorder = this.owner.activity.syncStateRecorder;
SyncStateRecorder.Listener delayedStateListener = new DelayedStateListener(this);
// If the recorder already holds a state, the listener fires at once; otherwise it waits in the
// pending list until a state is recorded.
if (syncStateRecorder.currentState != null) {
delayedStateListener.onStateChanged(syncStateRecorder.currentState);
} else {
syncStateRecorder.pendingListeners.add(delayedStateListener);
}
}
}
}
