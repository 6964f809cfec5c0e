/*
 * Starts the platform drag for the handle with the listener's clip data and shadow, passing the
 * handle as local state so drop listeners can read it back. If the drag fails, the handle is shown
 * again and marked NOT_DRAGGING.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

/**
 * Begins a drag and drop event.
 */
final class StartSystemDragRunnable implements Runnable {
  private DragStartPreDrawListener request;

  StartSystemDragRunnable(DragStartPreDrawListener request) {
    this.request = request;
  }

  @Override
  public final void run() {
    FloatingHandleView handleView = request.handleView;
    if (handleView.startDrag(request.dragData, request.shadowBuilder, handleView, 0)) {
      handleView.dragState = FloatingHandleView.DragState.DRAGGING;
    } else {
      handleView.setVisibility(View.VISIBLE);
      handleView.dragState = FloatingHandleView.DragState.NOT_DRAGGING;
    }
  }
}
