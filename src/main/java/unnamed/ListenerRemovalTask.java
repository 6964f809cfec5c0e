/*
 * Runnable that removes one DiscussionSelection from the fragment's draftReplies collection when
 * run. Anything that accepts a Runnable can perform the removal.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;

public final class ListenerRemovalTask
implements Runnable
{
    private DiscussionSelection listener;
    private PagerDiscussionFragment fragment;

    public ListenerRemovalTask(PagerDiscussionFragment fragment, DiscussionSelection listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.fragment.draftReplies.remove(this.listener);
    }
}
