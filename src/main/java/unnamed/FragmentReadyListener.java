/*
 * Sync callback that, once the controller state is ready, sets the fragment's editingReply flag to
 * true; the state argument is not read and the flag is not cleared here.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;

public final class FragmentReadyListener implements DiscussionSyncer.SyncCallback {
    private PagerDiscussionFragment fragment;

    public FragmentReadyListener(PagerDiscussionFragment pagerDiscussionFragment) {
        this.fragment = pagerDiscussionFragment;
    }

    @Override
    public final void onStateReady(ControllerState controllerState) {
        fragment.editingReply = true;
    }
}
