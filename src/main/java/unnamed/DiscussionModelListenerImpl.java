/*
 * Forwards discussion model events to a BaseDiscussionFragment only while the fragment is attached
 * and resumed; events arriving at other times are dropped, not queued.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Collection;
import java.util.Set;

public final class DiscussionModelListenerImpl implements DiscussionModel.DiscussionModelListener {
    private BaseDiscussionFragment fragment;

    public DiscussionModelListenerImpl(BaseDiscussionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Changes to individual threads are ignored; only loads and removals reach the fragment.
     */
    @Override
    public final void onDiscussionChanged(DiscussionModel.DiscussionModelListener.ChangeType changeType, Collection<DiscussionThread> collection, boolean z) {
    }

    @Override
    public final void onDiscussionsLoaded(Set<? extends DiscussionThread> set) {
        // mDetached and resumed are read on each event, so a fragment that is paused when
        // discussions load is not updated.
        if (!((Fragment) this.fragment).mDetached && ((AbstractDiscussionFragment) this.fragment).resumed) {
            this.fragment.updateDiscussions(set);
        }
    }

    @Override
    public final void onDiscussionsRemoved(Set<? extends DiscussionThread> set) {
        if (!((Fragment) this.fragment).mDetached && ((AbstractDiscussionFragment) this.fragment).resumed) {
            BaseDiscussionFragment baseDiscussionFragment = this.fragment;
            // After a removal, the fragment is refreshed with the model's whole current discussion
            // set rather than the removed set, or with null while the model is not initialized.
            DiscussionModel discussionModel = this.fragment.discussionModel;
            Set collection = null;
            if (discussionModel.initialized) {
                collection = discussionModel.discussions;
            }
            baseDiscussionFragment.refreshDiscussions(collection);
        }
    }
}
