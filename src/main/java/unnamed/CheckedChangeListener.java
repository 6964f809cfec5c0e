/*
 * Forwards each toggle of the check box to the comment editor as its pending state. The view
 * holders turn that state into a button label or a content description.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * Listener for checked changes on the two state checkbox.
 */
public final class CheckedChangeListener
    implements CompoundButton.OnCheckedChangeListener {

  private EditCommentHandler.CommentEditor commentEditor;

  public CheckedChangeListener(EditCommentHandler.CommentEditor editor) {
    this.commentEditor = editor;
  }

  @Override
  public final void onCheckedChanged(CompoundButton report, boolean checked) {
    commentEditor.setPending(checked);
  }
}
