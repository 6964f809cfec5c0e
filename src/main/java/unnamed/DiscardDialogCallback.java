/*
 * Handles a result in one of two ways, picked by the flag given at construction. Without the flag
 * it hides the soft keyboard and cancels the edit through the fragment's coordinator. With the
 * flag it announces the discard-draft string on the fragment's root view, hides the keyboard and
 * closes the whole discussion instead.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class DiscardDialogCallback implements ResultCallback {

    private boolean showDialog;
    private EditCommentFragment fragment;

    DiscardDialogCallback(
            EditCommentFragment editCommentFragment, boolean showDialog) {
        this.fragment = editCommentFragment;
        this.showDialog = showDialog;
    }

    @Override
    public final void onResult(ResultFuture result) {
        // The result argument is never read; only showDialog decides which branch runs.
        if (!showDialog) {
            EditCommentFragment editCommentFragment = fragment;
            EditCommentHandler.CommentEditor commentEditor = editCommentFragment.delegate;
            if (commentEditor.editor != null) {
                Context context = commentEditor.editor.getContext();
                IBinder windowToken = commentEditor.editor.getWindowToken();
                ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
            }
            editCommentFragment.coordinator.cancelEdit();
            return;
        }
        Fragment fragment = this.fragment;
        // The activity is null when the fragment has no host, and it is passed to announceResId as
        // it is.
        HostActivity activity = fragment.mHost == null ? null : (HostActivity) fragment.mHost.activity;
        AccessibilityUtils.announceResId(activity, ((Fragment) this.fragment).mView, R.string.discard_comment_draft_accessibility);
        EditCommentHandler.CommentEditor commentEditor2 = this.fragment.delegate;
        if (commentEditor2.editor != null) {
            Context context = commentEditor2.editor.getContext();
            IBinder windowToken = commentEditor2.editor.getWindowToken();
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
        }
        // Unlike the other branch, this closes the discussion rather than only cancelling the
        // edit.
        this.fragment.coordinator.closeDiscussion();
    }

}
