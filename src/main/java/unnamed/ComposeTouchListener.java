/*
 * Handles touches on the new-comment form. A finger lift on the comment input notifies every
 * registered callback of completion, and any touch on an unfocused view runs the focus runnable.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

final class ComposeTouchListener
    implements View.OnTouchListener {

  public final NewCommentViewHolder viewHolder;

  ComposeTouchListener(NewCommentViewHolder holder) {
    this.viewHolder = holder;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    if (MotionEvent.ACTION_UP == event.getAction()) {
      if (view.getId() == R.id.comment_input) {
        for (EditCommentHandler.Callback callback
            : (Observables.MultiObservers<EditCommentHandler.Callback>) viewHolder.callbacks) {
          callback.onComplete();
        }
      }
    }
    // Returning true consumes the touch, so the view's own handling is skipped. Views that already
    // have focus get false and handle the touch normally.
    if (!view.hasFocus()) {
      new ComposeFocusRunnable(this).run();
      return true;
    }
    return false;
  }
}
