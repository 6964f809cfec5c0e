package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.DragEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

/**
 * Follows one drag of the selection handle over the selection overlay. It keeps the finger's
 * position in window coordinates (touchPoint, read by the auto-scroller against the global
 * rectangles of the list edges), notes when the finger has moved past the touch slop from where
 * the drag began (started: the drag is a real move, not a tap on the handle), whether the finger
 * is over the list container (canDelete: the drop lands on the list's targets), and runs the
 * drop callback once the drag ends.
 */
public final class OverlayDragHelper {

  private final SelectionOverlayLayout overlayLayout;
  private final ViewGroup listContainer;
  private final int touchSlop;
  private final int[] location = new int[2];
  private final Point startPoint = new Point();
  private boolean hasStartPoint;

  public final Point touchPoint = new Point();
  public boolean started;
  public boolean canDelete;
  public Runnable dropCallback;

  public OverlayDragHelper(SelectionOverlayLayout overlayLayout, ViewGroup listContainer) {
    this.overlayLayout = overlayLayout;
    this.listContainer = listContainer;
    this.touchSlop = ViewConfiguration.get(overlayLayout.getContext()).getScaledTouchSlop();
  }

  /** Handles a drag event delivered to the overlay; every event is consumed. */
  public boolean onDragEvent(DragEvent event) {
    switch (event.getAction()) {
      case DragEvent.ACTION_DRAG_STARTED:
        started = false;
        canDelete = false;
        updateTouchPoint(event);
        startPoint.set(touchPoint.x, touchPoint.y);
        hasStartPoint = true;
        return true;
      case DragEvent.ACTION_DRAG_LOCATION:
      case DragEvent.ACTION_DROP:
        updateTouchPoint(event);
        if (!hasStartPoint) {
          startPoint.set(touchPoint.x, touchPoint.y);
          hasStartPoint = true;
        }
        if (!started && (Math.abs(touchPoint.x - startPoint.x) > touchSlop
            || Math.abs(touchPoint.y - startPoint.y) > touchSlop)) {
          started = true;
        }
        canDelete = started && isOverListContainer();
        return true;
      case DragEvent.ACTION_DRAG_ENDED:
        hasStartPoint = false;
        if (dropCallback != null) {
          dropCallback.run();
        }
        return true;
      default:
        return true;
    }
  }

  private void updateTouchPoint(DragEvent event) {
    overlayLayout.getLocationInWindow(location);
    touchPoint.set(location[0] + (int) event.getX(), location[1] + (int) event.getY());
  }

  private boolean isOverListContainer() {
    if (listContainer == null) {
      return false;
    }
    Rect bounds = new Rect();
    if (!listContainer.getGlobalVisibleRect(bounds)) {
      return false;
    }
    return bounds.contains(touchPoint.x, touchPoint.y);
  }
}
