/*
 * Recomputes the handle's drop state from the selection model. The drop handler is shown exactly
 * when isAllTrashed() is true, and its bounds are set from a new, empty Rect. A FlagPair of true
 * and the negated flag is then posted on its displayProvider.
 */
package unnamed;

import android.graphics.Rect;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

/**
 * Refreshes the state of the handle on a runnable.
 */
public final class FloatingHandleRefresher implements Runnable {
  private FloatingHandleView handleView;

  @SuppressWarnings("javadoc")
  public FloatingHandleRefresher(FloatingHandleView handleView) {
    this.handleView = handleView;
  }

  @Override
  public final void run() {
    FloatingHandleView handleView = this.handleView;
    boolean allTrashed = handleView.selectionHolder.model.isAllTrashed();
    handleView.dropHandler.shown = allTrashed;
    WindowFrame dropHandler = handleView.dropHandler;
    Rect bounds = new Rect();
    dropHandler.bounds.set(bounds);
    ConstrainedEventBus eventPoster = dropHandler.displayProvider;
    eventPoster.post(new FlagPair(true, !allTrashed));
  }
}
