/*
 * Interface with one inject overload for each of twelve discussion UI classes: four state-machine
 * fragments, list, pager and edit fragments, two dialog fragments for comments, an ACL fixer
 * dialog, and two further UI classes. Each overload takes an instance whose injectable members are
 * to be filled. A class that is not listed here cannot be passed in, so a new injected UI class
 * needs its own overload.
 */
package unnamed;

import com.google.android.apps.docs.discussion.state.AllDiscussionsStateMachineFragment;
import com.google.android.apps.docs.discussion.state.EditCommentStateMachineFragment;
import com.google.android.apps.docs.discussion.state.NoDiscussionsStateMachineFragment;
import com.google.android.apps.docs.discussion.state.PagerDiscussionStateMachineFragment;
import com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment;
import com.google.android.apps.docs.discussion.ui.all.AllDiscussionsFragment;
import com.google.android.apps.docs.discussion.ui.edit.DeleteCommentDialogFragment;
import com.google.android.apps.docs.discussion.ui.edit.DiscardCommentDialogFragment;
import com.google.android.apps.docs.discussion.ui.edit.DiscussionTextView;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.tasks.EditAssignmentView;

public interface FragmentInjector {
    /**
     * Java picks among these overloads by the argument's declared type at compile time, so callers
     * must hold the concrete class, not a plain Fragment.
     */
    void inject(AllDiscussionsStateMachineFragment allDiscussionsStateMachineFragment);

    void inject(EditCommentStateMachineFragment editCommentStateMachineFragment);

    void inject(NoDiscussionsStateMachineFragment noDiscussionsStateMachineFragment);

    void inject(PagerDiscussionStateMachineFragment pagerDiscussionStateMachineFragment);

    void inject(DiscussionAclFixerDialogFragment discussionAclFixerDialogFragment);

    void inject(AllDiscussionsFragment allDiscussionsFragment);

    void inject(DeleteCommentDialogFragment deleteCommentDialogFragment);

    void inject(DiscardCommentDialogFragment discardCommentDialogFragment);

    void inject(DiscussionTextView discussionTextView);

    void inject(EditCommentFragment editCommentFragment);

    void inject(PagerDiscussionFragment pagerDiscussionFragment);

    void inject(EditAssignmentView editAssignmentView);
}
