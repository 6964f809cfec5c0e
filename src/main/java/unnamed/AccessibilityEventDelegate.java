/*
 * Closes the comment editor's suggestion drop down when accessibility focus lands in a child
 * subtree that does not contain the comment view. Every event is still passed to the default
 * handling afterwards.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * Delegate object that handles updating the popup state for accessibility.
 */
public final class AccessibilityEventDelegate extends View.AccessibilityDelegate {

  private EditCommentHandler.CommentEditor commentEditor;

  public AccessibilityEventDelegate(EditCommentHandler.CommentEditor editor) {
    this.commentEditor = editor;
  }

  @Override
  public final boolean onRequestSendAccessibilityEvent(
      ViewGroup host, View child, AccessibilityEvent event) {
    if (AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED == event.getEventType()) {
      // findViewById searches the child and all of its descendants. A null result means the newly
      // focused subtree does not hold the view with the editor's stored id.
      View focus = child.findViewById(commentEditor.viewId);
      if (focus == null) {
        // Accessibility focus moved away from the comment view.
        commentEditor.editor.dismissDropDown();
      }
    }
    // Forwarding happens for every event type, so this override only adds a side effect and never
    // blocks an event.
    return super.onRequestSendAccessibilityEvent(host, child, event);
  }
}
