/*
 * Asks the input method manager to show the soft keyboard for the comment editor's text view.
 * Because it is a Runnable, it can be posted to run later instead of being called inline.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.docs.discussion.ui.edit.DiscussionTextView;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class ShowKeyboardRunnable
    implements Runnable {

  private EditCommentHandler.CommentEditor commentEditor;

  public ShowKeyboardRunnable(EditCommentHandler.CommentEditor editor) {
    this.commentEditor = editor;
  }

  @Override
  public final void run() {
    Context context = commentEditor.editor.getContext();
    DiscussionTextView view = commentEditor.editor;
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // A missing input method service is tolerated: nothing happens and no exception is thrown. A
    // flags value of 0 requests an explicit show.
    if (imm != null) {
      imm.showSoftInput(view, 0);
    }
  }
}
