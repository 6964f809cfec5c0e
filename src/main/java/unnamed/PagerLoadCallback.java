/*
 * Pending action that, when run, reselects the fragment's restored item if one exists; the
 * controller state passed in is not read, and a null restored item leaves the selection as it is.
 */
package unnamed;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;

public final class PagerLoadCallback extends AbstractDiscussionFragment.PendingAction {
    private PagerDiscussionFragment fragment;

    public PagerLoadCallback(PagerDiscussionFragment pagerDiscussionFragment) {
        this.fragment = pagerDiscussionFragment;
    }

    @Override
    protected final void execute(ControllerState controllerState) {
        if (fragment.restoredItem != null) {
            fragment.selectItem(fragment.restoredItem);
        }
    }
}
