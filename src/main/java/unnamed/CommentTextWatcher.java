/*
 * Keeps the edit handler in step with the comment text. After each edit it reports the new text
 * length and, when notification was requested at construction, the mentions parsed from the whole
 * text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * TextWatcher that updates the {@link EditCommentHandler} with any mentions in the
 * text area.
 */
public final class CommentTextWatcher implements TextWatcher {

  private EditCommentHandler.CommentEditor commentEditor;

  private EditCommentHandler handler;

  private boolean notifyOnChange;

  public CommentTextWatcher(EditCommentHandler.CommentEditor editor, EditCommentHandler helper, boolean notify) {
    this.commentEditor = editor;
    this.handler = helper;
    this.notifyOnChange = notify;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // The position is the full length of the edited text, not the cursor location.
    handler.setPosition(editable.length());
    if (notifyOnChange) {
      handler.setMentions(MentionParser.extractMentions(editable.toString(), Integer.MAX_VALUE));
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int index, int delta, int after) {
    // Do nothing.
  }

  @Override
  public final void onTextChanged(CharSequence text, int index, int delta, int count) {
    // Called during each edit with false. In the view holders, false makes the submit control
    // enabled exactly when shouldDismissPopup allows it.
    commentEditor.setSubmitEnabled(false);
  }
}
