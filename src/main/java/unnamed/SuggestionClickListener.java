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
    // Assumes the parent's adapter is a MentionSuggestionAdapter; any other adapter throws
    // ClassCastException.
    MentionSuggestionAdapter adapter = (MentionSuggestionAdapter) parent.getAdapter();
    commentEditor.handler.setMentions(adapter.mentions);
  }
}
