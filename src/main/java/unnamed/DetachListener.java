/*
 * Pending action that removes the pager fragment from the entries of its optional discussion
 * filter set.
 */
package unnamed;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;

public final class DetachListener
extends AbstractDiscussionFragment.PendingAction
{
    private PagerDiscussionFragment fragment;

    public DetachListener(PagerDiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void execute(ControllerState state) {
        // When the optional holder is empty, the action does nothing; the state argument is not
        // read.
        if (fragment.discussionsProvider.isPresent()) {
            FilterSet discussions = fragment.discussionsProvider.get();
            PagerDiscussionFragment listener = fragment;
            discussions.entries.remove(listener);
        }
    }
}
