/*
 * Closes the editor's suggestion drop down when the D-pad moves left or right, or moves up while
 * no row of the list is selected.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * Listener used to dismiss the popup when the user's selection leaves
 * the list in the drop down.
 */
public final class DropDownKeyListener implements View.OnKeyListener {

  private EditCommentHandler.CommentEditor commentEditor;

  public DropDownKeyListener(EditCommentHandler.CommentEditor editor) {
    this.commentEditor = editor;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    // INVALID_POSITION means no row is selected, so pressing up here leaves the list rather than
    // moving within it.
    boolean atTop = keyCode == KeyEvent.KEYCODE_DPAD_UP
        && commentEditor.editor.getListSelection() == ListView.INVALID_POSITION;
    boolean leftOrRight = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
        || keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
    if (leftOrRight || atTop) {
      commentEditor.editor.dismissDropDown();
    }
    // Returns false in every case, so the key still reaches the view's normal handling after any
    // dismissal.
    return false;
  }
}
