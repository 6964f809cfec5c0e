package unnamed;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;

/**
 * Gives a discussion fragment the syncer's state once it is ready, and runs the actions the
 * fragment queued while it waited.
 */
public final class FragmentSyncCallback implements DiscussionSyncer.SyncCallback {
    private AbstractDiscussionFragment fragment;

    public FragmentSyncCallback(AbstractDiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateReady(ControllerState state) {
        fragment.discussionState = state;
        fragment.runPendingActions();
    }
}
