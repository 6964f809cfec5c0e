/*
 * Click handler for the dialog owned by DiscardCommentDialogFragment. It picks one
 * DiscussionStateController action from two flags fixed when the listener is built.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.discussion.ui.edit.DiscardCommentDialogFragment;

public final class DiscardCommentClickListener implements DialogInterface.OnClickListener {

    private DiscardCommentDialogFragment fragment;
    private boolean hasPendingEdits;
    private boolean isSaveAction;

    public DiscardCommentClickListener(DiscardCommentDialogFragment discardCommentDialogFragment, boolean z, boolean z2) {
        this.fragment = discardCommentDialogFragment;
        this.hasPendingEdits = z;
        this.isSaveAction = z2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DiscardCommentDialogFragment discardCommentDialogFragment = this.fragment;
        boolean z = this.hasPendingEdits;
        boolean z2 = this.isSaveAction;
        DiscussionStateController discussionStateController = discardCommentDialogFragment.eventBus;
        // isSaveAction wins over hasPendingEdits. For example, both true calls clearFragments
        // only. Pending edits alone cancel the edit, and neither flag closes the discussion.
        if (z2) {
            discussionStateController.clearFragments();
        } else if (z) {
            discussionStateController.cancelEdit();
        } else {
            discussionStateController.closeDiscussion();
        }
    }
}
