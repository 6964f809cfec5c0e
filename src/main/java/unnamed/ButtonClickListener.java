/*
 * Routes clicks on the comment editor's buttons to the handler, choosing post, dismiss or cancel
 * by the clicked view's id.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * Listener for button clicks.
 */
public final class ButtonClickListener implements View.OnClickListener {

  private EditCommentHandler.CommentEditor commentEditor;

  public ButtonClickListener(EditCommentHandler.CommentEditor editor) {
    this.commentEditor = editor;
  }

  @Override
  public final void onClick(View view) {
    // While assignment is enabled, only the post button acts. Clicks on the dismiss and cancel ids
    // are ignored until assignment is off.
    if (!commentEditor.handler.isAssignmentEnabled() || view.getId() == R.id.post) {
      if (view.getId() == R.id.post) {
        commentEditor.handler.onPost();
      } else if (view.getId() == R.id.object_description) {
        commentEditor.handler.onDismiss();
      } else if (view.getId() == R.id.object_desc) {
        commentEditor.handler.onCancel();
      }
    }
  }
}
