/*
 * Handles the result of saving an ACL model. On success it tells every sharing listener, clears
 * the cached ACL, starts a fresh ACL load that replaces any running one, and records a timing
 * event. On failure it logs the error and lets listeners take over when the error belongs to
 * another account. Otherwise it reports the failure, sets an error on the state and reloads the
 * ACL the same way. The timing event is sent only when the start time is positive, so callers pass
 * -1 to skip it.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.SharingUtilities;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Locale;
import java.util.concurrent.CancellationException;

final class SaveAclCallback implements FutureCallback {
    private String accountId;
    private AclModel model;
    private SharingState state;
    /**
     * Clock reading taken when the save began. Zero or a negative value disables tracking.
     */
    private long startTime;
    /**
     * Passed as the message argument of onSaveFinished on success.
     */
    private String role = null;

    SaveAclCallback(SharingState sharingState, String accountId, AclModel aclModel, long startTime, String role) {
        this.state = sharingState;
        this.accountId = accountId;
        this.model = aclModel;
        this.startTime = startTime;
        this.role = role;
    }

    @Override
    public final void onSuccess(Object obj) {
        SharingState sharingState = this.state;
        AclModel aclModel = this.model;
        String str = this.role;
        for (SharingWorkflowManager.SharingWorkflowListener listener : sharingState.sharingListeners) {
            listener.onSaveFinished(aclModel, true, str);
        }
        // Clearing aclData and loaded makes the state look unloaded until the new load's callback
        // fills it in.
        sharingState.errorMessage = null;
        sharingState.aclData = null;
        sharingState.loaded = false;
        EntrySpec entrySpec = sharingState.entrySpec;
        AclModel currentAcl = sharingState.aclData;
        PendingTask<?> loadTask = new PendingTask<>(sharingState.aclLoader.loadModel(sharingState.entryStore.toResourceSpec(entrySpec)), new LoadEntryCallback(sharingState, entrySpec));
        PendingTask<?> previous = sharingState.loadFuture;
        // Only a task that is neither cancelled nor finished gets cancelled. Its callback is also
        // flagged as cancelled, which isLoading reads.
        if (previous != null && !previous.callback.cancelled && !previous.callback.finished) {
            (new Object[1])[0] = previous;
            previous.future.cancel(true);
            previous.callback.cancelled = true;
        }
        sharingState.loadFuture = loadTask;
        PendingTask<?> started = sharingState.loadFuture;
        Futures.addCallback(started.future, started.callback, sharingState.executor);
        MainThreadUtils.mainHandler.post(new NotifyListenersRunnable(sharingState, currentAcl, entrySpec));
        if (this.startTime > 0L) {
            Absent absent = Absent.INSTANCE;
            TrackerSession trackerSession = new TrackerSession(absent, Tracker.TrackerSessionType.UI);
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.impressionCode = 1674;
            // Elapsed time is the clock reading now minus the start time: a start of 1000 and a
            // reading of 1350 give 350 ms.
            builder.addModifier(new ElapsedTimeSetter(sharingState.clock.read() - this.startTime));
            sharingState.tracker.trackEventWithParams(trackerSession, builder.build());
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        SharingState sharingState = this.state;
        // accountId is passed both to the message lookup and to the other-account check below.
        String errorMessage = SharingUtilities.getErrorMessage(th, sharingState.context, this.accountId);
        String errorReason = SharingUtilities.getErrorReason(th);
        if (6 >= LogConfig.level) {
            Log.e("SharingHelper", String.format(Locale.US, "Failed saveAcl. Summary: '%s'. Message: '%s'.", errorReason, errorMessage), th);
        }
        boolean isRetryableError = SharingUtilities.isRetryableError(th);
        if (SharingUtilities.isErrorForOtherAccount(th, this.accountId) && !sharingState.sharingListeners.isEmpty()) {
            // Uses |= rather than || so every listener is asked, even after one has handled the
            // request. Any true result ends the failure path here.
            boolean handled = false;
            for (SharingWorkflowManager.SharingWorkflowListener listener : sharingState.sharingListeners) {
                handled |= listener.onRoleChangeRequested(this.model, errorReason, errorMessage, isRetryableError);
            }
            if (handled) {
                return;
            }
        }
        // Reached when the error is for this account, when no listener exists, or when none
        // handled it. Each listener sees success false and the error reason.
        for (SharingWorkflowManager.SharingWorkflowListener listener : sharingState.sharingListeners) {
            listener.onSaveFinished(this.model, false, errorReason);
        }
        // A ContentException gives an error with no message; a cancellation sets none.
        if (th instanceof ContentException) {
            sharingState.setError(null);
        } else if (!(th instanceof CancellationException)) {
            Throwable cause = th.getCause();
            if (5 >= LogConfig.level) {
                Log.w("SharingHelper", String.format(Locale.US, "%s", th.getMessage()), cause);
            }
            sharingState.setError(SharingUtilities.getErrorMessage(th, sharingState.context, null));
        }
        // Reloads the entry's ACL after a failed save, as after a successful one, cancelling any
        // load still running.
        EntrySpec entrySpec = sharingState.entrySpec;
        AclModel aclData = sharingState.aclData;
        PendingTask<?> loadTask = new PendingTask<>(sharingState.aclLoader.loadModel(sharingState.entryStore.toResourceSpec(entrySpec)), new LoadEntryCallback(sharingState, entrySpec));
        PendingTask<?> previous = sharingState.loadFuture;
        if (previous != null && !previous.callback.cancelled && !previous.callback.finished) {
            (new Object[1])[0] = previous;
            previous.future.cancel(true);
            previous.callback.cancelled = true;
        }
        sharingState.loadFuture = loadTask;
        PendingTask<?> started = sharingState.loadFuture;
        Futures.addCallback(started.future, started.callback, sharingState.executor);
        MainThreadUtils.mainHandler.post(new NotifyListenersRunnable(sharingState, aclData, entrySpec));
        // Unlike the success path, the failure event carries no elapsed time.
        if (this.startTime > 0L) {
            Absent absent = Absent.INSTANCE;
            TrackerSession trackerSession = new TrackerSession(absent, Tracker.TrackerSessionType.UI);
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.impressionCode = 1674;
            sharingState.tracker.trackEventWithParams(trackerSession, builder.build());
        }
    }
}
