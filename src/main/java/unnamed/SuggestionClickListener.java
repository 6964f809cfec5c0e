package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * Listener for mouse clicks or keyboard selection of drop down items.
 */
public final class SuggestionClickListener
    implements AdapterView.OnItemClickListener {

  private EditCommentHandler.CommentEditor commentEditor;

  public SuggestionClickListener(EditCommentHandler.CommentEditor editor) {
    this.commentEditor = editor;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Assumes the parent's adapter is a BaseAutocompleteAdapter; any other adapter throws
    // ClassCastException.
    BaseAutocompleteAdapter adapter = (BaseAutocompleteAdapter) parent.getAdapter();
    commentEditor.handler.setMentions(adapter.mentions);
  }
}
