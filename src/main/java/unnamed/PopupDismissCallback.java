/*
 * Dismiss callback that closes the comment editor's suggestion drop down at once, unlike the
 * deferred path that first posts a visibility check.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * Callback that dismisses the editor's drop down.
 */
public final class PopupDismissCallback implements DropDownDismissCallback {

  private EditCommentHandler.CommentEditor commentEditor;

  public PopupDismissCallback(EditCommentHandler.CommentEditor editor) {
    this.commentEditor = editor;
  }

  @Override
  public final void onDismiss() {
    commentEditor.editor.dismissDropDown();
  }
}
