/*
 * Pending action that, when run and the fragment's discussions provider is present, adds the
 * fragment to the provided filter set's entries. If the fragment also has a sync plan, that plan's
 * source becomes a present optional of the provided set. When the provider is empty nothing
 * changes, and a fragment without a plan is only added to the entries.
 */
package unnamed;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;

/**
 * Registers the fragment with the available filter set and points the sync plan at it.
 */
public final class PagerAttachCallback extends AbstractDiscussionFragment.PendingAction {
    private PagerDiscussionFragment fragment;

    public PagerAttachCallback(PagerDiscussionFragment pagerDiscussionFragment) {
        this.fragment = pagerDiscussionFragment;
    }

    @Override
    protected final void execute(ControllerState controllerState) {
        if (((BaseDiscussionFragment) this.fragment).discussionsProvider.isPresent()) {
            // The set used for the entry and the set used for the plan source come from separate
            // get calls on the provider.
            FilterSet filterSet = ((BaseDiscussionFragment) this.fragment).discussionsProvider.get();
            PagerDiscussionFragment fragment = this.fragment;
            filterSet.entries.add(fragment);
            if (this.fragment.discussionPartition != null) {
                SyncPlan syncPlan = this.fragment.discussionPartition;
                FilterSet target = ((BaseDiscussionFragment) this.fragment).discussionsProvider.get();
                // Throws here rather than wrapping null, so the plan never holds a present
                // optional of null.
                if (target == null) {
                    throw new NullPointerException();
                }
                syncPlan.source = new PresentOptional<>(target);
            }
        }
    }
}
