/*
 * On drop down dismissal, posts a check to the editor view's queue so it runs after the current
 * event instead of inside the dismiss callback itself.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * Deferred dismissal handler for the editor's drop down.
 */
public final class DropDownDismissListener implements AutoCompleteTextView.OnDismissListener {

  public final EditCommentHandler.CommentEditor commentEditor;

  public DropDownDismissListener(EditCommentHandler.CommentEditor editor) {
    this.commentEditor = editor;
  }

  @Override
  public final void onDismiss() {
    commentEditor.editor.post(new DropDownDismissRunnable(this));
  }
}
