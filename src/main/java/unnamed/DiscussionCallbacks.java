package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Runs, while the controller's activity is started ({@code active}), the reload of discussions the
 * controller was asked for: the syncer's store sends the model's discussions again. Until the
 * activity's window is laid out it posts itself on the decor view and runs from there; the
 * life-cycle fragment takes it off the decor view when the activity stops.
 */
public final class DiscussionCallbacks implements Runnable {
    public boolean active;
    public final DiscussionController commentState;

    public DiscussionCallbacks(DiscussionController commentState) {
        this.commentState = commentState;
    }

    @Override
    public final void run() {
        active = true;
        View decorView = ((Activity) commentState.activity).getWindow().getDecorView();
        if (!decorView.isLaidOut()) {
            decorView.post(this);
            return;
        }
        if (commentState.reloadRequested) {
            commentState.reloadRequested = false;
            DataStoreWrapper sync = commentState.launcher.resultCache;
            if (sync != null && sync.model.initialized) {
                // As DataStoreWrapper.onDiscussionsRemoved: no unsaved discussion left (a sync saved them)
                // updates no set, which would drop the coordinator's pending ones; a sync is asked for.
                if (sync.model.getDiscussions().isEmpty()) {
                    sync.coordinator.requestSync();
                } else {
                    sync.coordinator.updateDiscussions(sync.model.getDiscussions());
                }
            }
        }
    }
}
