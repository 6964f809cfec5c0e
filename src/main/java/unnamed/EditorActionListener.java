/*
 * On the keyboard's Done action, cancels the comment edit through the handler, but only when
 * assignment is off and the editor reports that its popup should be dismissed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class EditorActionListener implements TextView.OnEditorActionListener {

  private EditCommentHandler.CommentEditor commentEditor;

  public EditorActionListener(EditCommentHandler.CommentEditor editor) {
    this.commentEditor = editor;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      if (!commentEditor.handler.isAssignmentEnabled()
          && commentEditor.shouldDismissPopup()) {
        commentEditor.handler.onCancel();
      }
    }
    // Never consumes the action, so the text view's default handling of Done still runs.
    return false;
  }
}
