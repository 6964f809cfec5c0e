/*
 * Reacts to a finished save in three steps. It posts an AccessibilityAnnounceRunnable, built from
 * the fragment's hint view and the stored message, to run 500 ms later on that view. It hides the
 * soft keyboard if an editor view exists. It then asks the fragment's coordinator to cancel the
 * edit.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class AccessibilityAnnounceCallback implements ResultCallback {

    private String message;
    private EditCommentFragment fragment;

    AccessibilityAnnounceCallback(EditCommentFragment editCommentFragment, String message) {
        this.fragment = editCommentFragment;
        this.message = message;
    }

    @Override
    public final void onResult(ResultFuture result) {
        View view = this.fragment.delegate.hintView;
        view.postDelayed(new AccessibilityAnnounceRunnable(view, message), 500L);
        EditCommentFragment editCommentFragment = fragment;
        EditCommentHandler.CommentEditor commentEditor = editCommentFragment.delegate;
        // With no editor view the keyboard step is skipped, but cancelEdit still runs.
        if (commentEditor.editor != null) {
            Context context = commentEditor.editor.getContext();
            IBinder windowToken = commentEditor.editor.getWindowToken();
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
        }
        editCommentFragment.coordinator.cancelEdit();
    }

}
