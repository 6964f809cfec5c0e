/*
 * Dialog click handler that clears the pending action held by the discard dialog's
 * DiscussionStateController.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.discussion.ui.edit.DiscardCommentDialogFragment;

public final class DiscardDraftClickListener implements DialogInterface.OnClickListener {
    private DiscardCommentDialogFragment fragment;

    public DiscardDraftClickListener(DiscardCommentDialogFragment discardCommentDialogFragment) {
        this.fragment = discardCommentDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only pendingAction is reset to null, and no other controller state changes.
        this.fragment.eventBus.pendingAction = null;
    }
}
