/*
 * Reacts to the end of a sync-more pass by updating the doc list's empty-state placeholder, the
 * empty-view provider and, when a load is pending, an elapsed-time tracker event. The placeholder
 * is shown only for a success that may have more results. The empty-view provider receives the
 * finish state together with whether the adapter count is currently zero. The pending-load marker
 * on the view is cleared, so the event is sent once.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.apps.docs.doclist.empty.AdapterCountObserver;
import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.sync.more.SyncMoreFinishState;
import com.google.android.apps.docs.tracker.Tracker;

public final class SyncMoreStateListener implements SyncMoreManager.SyncMoreManagerCallback {
    private DocListView docListView;

    public SyncMoreStateListener(DocListView docListView) {
        this.docListView = docListView;
    }

    @Override
    public final void onFinished(SyncMoreFinishState syncMoreFinishState) {
        String valueOf = String.valueOf(syncMoreFinishState);
        StringBuilder stringBuilder = new StringBuilder(35 + String.valueOf(valueOf).length());
        stringBuilder.append("onUpdate for SyncMoreState success=").append(valueOf);
        // Both branches notify only when showEmptyState actually changes, so repeating the same
        // state triggers no redraw.
        if (syncMoreFinishState.equals(SyncMoreFinishState.FINISHED_WITH_SUCCESS_MAY_HAVE_MORE)) {
            EmptyStatePlaceholderAdapter emptyStatePlaceholderAdapter = this.docListView.emptyStateAdapter.get();
            if (!emptyStatePlaceholderAdapter.showEmptyState) {
                emptyStatePlaceholderAdapter.showEmptyState = true;
                emptyStatePlaceholderAdapter.notifyDataSetChanged();
            }
        } else {
            EmptyStatePlaceholderAdapter emptyStatePlaceholderAdapter2 = this.docListView.emptyStateAdapter.get();
            if (emptyStatePlaceholderAdapter2.showEmptyState) {
                emptyStatePlaceholderAdapter2.showEmptyState = false;
                emptyStatePlaceholderAdapter2.notifyDataSetChanged();
            }
        }
        // Layout and redraw are requested so a changed placeholder takes effect at once.
        this.docListView.listView.requestLayout();
        this.docListView.listView.invalidate();
        DocListEmptyViewAdapter docListEmptyViewAdapter = this.docListView.emptyViewProviderHolder.get();
        DocListEmptyViewProvider docListEmptyViewProvider = docListEmptyViewAdapter.emptyViewProvider;
        boolean equals = docListEmptyViewAdapter.countObserver.state.equals(AdapterCountObserver.CountState.ZERO);
        // Both fields are set before updateStatus so that it reads the new values.
        docListEmptyViewProvider.syncMoreState = syncMoreFinishState;
        docListEmptyViewProvider.syncFinished = equals;
        docListEmptyViewProvider.updateStatus();
        // Only a pendingLoadState of 2 triggers the event. It is reset to 0 first, so a later
        // finish does not send the event again.
        if (this.docListView.pendingLoadState == 2) {
            this.docListView.pendingLoadState = 0;
            // Milliseconds since the last selection, which ElapsedTimeModifier writes as
            // microseconds.
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.docListView.lastSelectionTime;
            TrackerSession forAccount = TrackerSession.forAccount(this.docListView.account.accountId, Tracker.TrackerSessionType.UI);
            Tracker tracker = this.docListView.tracker;
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.impressionCode = 2661;
            tracker.trackEventWithParams(forAccount, builder.addModifier(new ElapsedTimeModifier(elapsedRealtime)).build());
        }
    }
}
