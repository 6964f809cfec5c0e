/*
 * Used as the callback of a sync task. run() passes it a SyncResult2 on success or null on any
 * failure, and it either starts a new sync or settles the coordinator to IDLE or SYNC_ERROR. Retry
 * and dispatcher work happens after the synchronized block, driven by the flags set inside it.
 */
package unnamed;

import android.net.NetworkInfo;

import com.google.android.apps.docs.discussion.model.offline.ApiarySyncCoordinatorImpl$SyncState;

import java.util.Collection;
import java.util.Collections;

/**
 * Receives the outcome of a sync task, settles the coordinator's state under its lock, then tells
 * the dispatcher (sync failed on the server / a retry is due) and keeps the retry count outside the lock.
 */
final class SyncResultListener implements ApiarySyncer.ResultListener {

    /**
     * The coordinator is shared with other threads; its state, result, resyncPending and
     * pendingDiscussions are read or written here only while holding its monitor.
     */
    private SyncCoordinator coordinator;

    SyncResultListener(SyncCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void onResult(Object result2) {
        // Null means the task failed, or that the executor was shut down and the task never ran.
        TrackedApiarySyncer.SyncResult2 syncResult2 = (TrackedApiarySyncer.SyncResult2) result2;
        SyncCoordinator owner = coordinator;
        boolean succeeded;
        boolean notifyRetryState;
        synchronized (owner) {
            // Any other state means a result arrived with no sync in flight, which is rejected
            // with the state name as the message.
            boolean validState = owner.state == ApiarySyncCoordinatorImpl$SyncState.SYNCING
                    || owner.state == ApiarySyncCoordinatorImpl$SyncState.SYNC_INVALIDATED;
            ApiarySyncCoordinatorImpl$SyncState syncState = owner.state;
            if (!validState) {
                throw new IllegalStateException(String.valueOf(syncState));
            } else if (owner.state == ApiarySyncCoordinatorImpl$SyncState.SYNCING) {
                succeeded = syncResult2 != null;
                // A resync was requested while this sync ran, so another one starts instead of
                // settling. It passes null after success and the pending discussions after a
                // failure.
                if (owner.resyncPending) {
                    owner.startSync(succeeded ? null : owner.pendingDiscussions.values());
                    notifyRetryState = false;
                } else {
                    owner.result = syncResult2;
                    // A null result stores null in result and leaves the state at SYNC_ERROR.
                    owner.state = succeeded ? ApiarySyncCoordinatorImpl$SyncState.IDLE : ApiarySyncCoordinatorImpl$SyncState.SYNC_ERROR;
                    notifyRetryState = true;
                }
            } else {
                // For SYNC_INVALIDATED, the result is dropped and a new sync starts with the
                // pending discussions; nothing is reported to the dispatcher.
                owner.startSync(owner.pendingDiscussions.values());
                succeeded = false;
                notifyRetryState = false;
            }
        }
        // Read outside the lock. notifyRetryState is true only when the state settled to IDLE or
        // SYNC_ERROR.
        SyncCoordinator.SyncRetryState retryState = owner.retryState;
        if (notifyRetryState && retryState != null) {
            if (succeeded) {
                // Success resets the consecutive failure count and marks the dispatcher
                // unavailable. It then applies any discussions taken from the coordinator,
                // together with a footer update task.
                retryState.attempts = 0;
                DataStoreWrapper discussionSyncController = retryState.wrapper;
                discussionSyncController.dispatcher.setAvailable(false);
                Collection model = discussionSyncController.coordinator.takeDiscussions();
                if (model != null) {
                    discussionSyncController.service.applyChanges(model, Collections.singletonList(new FooterUpdateTask(retryState)));
                }
            } else {
                DataStoreWrapper discussionSyncController2 = retryState.wrapper;
                NetworkInfo activeNetworkInfo = discussionSyncController2.connectivityState.connectivity.connectivityManager.getActiveNetworkInfo();
                // A failure while offline resets the count to zero and skips retrying.
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (connected) {
                    int attempts = retryState.attempts + 1;
                    retryState.attempts = attempts;
                    // The third consecutive connected failure stops retrying, reports the error,
                    // and has the dispatcher post its notice; attempts 1 and 2 request another sync
                    // and return without telling the dispatcher.
                    if (attempts >= 3) {
                        UiAnalyticsTracker uiAnalyticsTracker = retryState.wrapper.tracker;
                        DataStoreWrapper discussionSyncController3 = retryState.wrapper;
                        NetworkInfo activeNetworkInfo2 = discussionSyncController3.connectivityState.connectivity.connectivityManager.getActiveNetworkInfo();
                        boolean stillConnected = activeNetworkInfo2 != null && activeNetworkInfo2.isConnected();
                        // The label comes from a second connectivity check, because the network
                        // may have dropped since the first one.
                        uiAnalyticsTracker.sendTimeSpanEvent("discussion", "discussionServerError", stillConnected ? discussionSyncController3.name : discussionSyncController3.offlineLabel, null);
                        retryState.wrapper.dispatcher.setAvailable(true);
                    } else {
                        retryState.wrapper.coordinator.requestSync();
                        return;
                    }
                } else {
                    retryState.attempts = 0;
                }
                // Reached on the third connected failure or on any offline failure.
                retryState.wrapper.dispatcher.setActive(true);
            }
        }
    }
}
