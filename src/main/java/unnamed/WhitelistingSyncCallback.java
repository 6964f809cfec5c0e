/*
 * Reports a failed policy sync for one account to the tracker. Success is ignored. Failure logs a
 * sync/error event labeled WhitelistingPolicySyncException in a content-provider session for that
 * account, using the tracker of the owning listener.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

final class WhitelistingSyncCallback implements FutureCallback<Object> {

    private AccountId account;
    private WhitelistingSyncListener owner;

    WhitelistingSyncCallback(WhitelistingSyncListener owner, AccountId account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onFailure(Throwable t) {
        // The Throwable itself is not included in the event.
        Tracker tracker = owner.tracker;
        TrackerSession trackerSession =
                TrackerSession.forAccount(account, Tracker.TrackerSessionType.CONTENT_PROVIDER);
        TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
        eventBuilder.category = "sync";
        eventBuilder.action = "error";
        eventBuilder.label = "WhitelistingPolicySyncException";
        tracker.trackEventWithParams(trackerSession, eventBuilder.build());
    }
}
