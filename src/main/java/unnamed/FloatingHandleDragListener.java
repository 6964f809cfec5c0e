/*
 * Hands drag events for the floating handle to its drag session's shadow builder. With no session
 * it accepts every event and runs the handle's drop runnable once the drag has ended.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

/**
 * Drag listener for the floating handle.
 */
public final class FloatingHandleDragListener implements View.OnDragListener {
  private FloatingHandleView handleView;

  @SuppressWarnings("javadoc")
  public FloatingHandleDragListener(FloatingHandleView handleView) {
    this.handleView = handleView;
  }

  @Override
  public final boolean onDrag(View v, DragEvent event) {
    if (handleView.dragSession == null) {
      if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
        handleView.dropRunnable.run();
      }
      return true;
    }
    return handleView.dragSession.shadowBuilder.onDragEvent(event);
  }
}
