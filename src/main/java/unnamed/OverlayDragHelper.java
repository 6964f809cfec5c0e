package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

/**
 * Follows one drag of the selection handle over the selection overlay. It keeps the finger's
 * position in window coordinates (touchPoint, read by the auto-scroller against the global
 * rectangles of the list edges), notes whether the finger is still within the touch slop of where
 * the drag began (started: the drag is still at its start, a tap on the handle rather than a
 * move), whether the finger is over the list container (canDelete: the drop lands on the list's
 * targets), and runs the drop callback once the drag ends.
 *
 * <p>It also hands the drag on to the drag listeners (DragEventWrapper.Listener) that the list's
 * views carry as their tag DRAG_LISTENER_TAG (rows, the selection bar, the scroll edges): all of
 * them hear the start and the end, the innermost shown one under the finger hears it enter, move,
 * leave and drop.
 */
public final class OverlayDragHelper {

  /** The tag key under which a view carries its drag listener. */
  public static final int DRAG_LISTENER_TAG = 2131689491;

  private final SelectionOverlayLayout overlayLayout;
  private final ViewGroup listContainer;
  private final int touchSlop;
  private final int[] location = new int[2];
  private final Point startPoint = new Point();
  private boolean hasStartPoint;
  private View target;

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
        started = true;
        canDelete = false;
        updateTouchPoint(event);
        startPoint.set(touchPoint.x, touchPoint.y);
        hasStartPoint = true;
        dispatchToAll(overlayLayout.getRootView(), event);
        return true;
      case DragEvent.ACTION_DRAG_LOCATION:
      case DragEvent.ACTION_DROP:
        updateTouchPoint(event);
        if (!hasStartPoint) {
          startPoint.set(touchPoint.x, touchPoint.y);
          hasStartPoint = true;
          started = true;
        }
        if (started && (Math.abs(touchPoint.x - startPoint.x) > touchSlop
            || Math.abs(touchPoint.y - startPoint.y) > touchSlop)) {
          started = false;
        }
        canDelete = !started && isOverListContainer();
        View under = listenerAt(overlayLayout.getRootView());
        if (under != target) {
          dispatch(target, event, DragEvent.ACTION_DRAG_EXITED);
          target = under;
          dispatch(target, event, DragEvent.ACTION_DRAG_ENTERED);
        }
        dispatch(target, event, event.getAction());
        return true;
      case DragEvent.ACTION_DRAG_ENDED:
        hasStartPoint = false;
        target = null;
        dispatchToAll(overlayLayout.getRootView(), event);
        if (dropCallback != null) {
          dropCallback.run();
        }
        return true;
      default:
        return true;
    }
  }

  private static void dispatch(View view, DragEvent event, int action) {
    if (view != null) {
      ((DragEventWrapper.Listener) view.getTag(DRAG_LISTENER_TAG))
          .onEvent(new DragEventWrapper(event, action));
    }
  }

  private static void dispatchToAll(View view, DragEvent event) {
    dispatch(view.getTag(DRAG_LISTENER_TAG) instanceof DragEventWrapper.Listener ? view : null,
        event, event.getAction());
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      dispatchToAll(((ViewGroup) view).getChildAt(i), event);
    }
  }

  /** The innermost shown view under the finger that carries a drag listener, or null. */
  private View listenerAt(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    if (!view.isShown() || touchPoint.x < at[0] || touchPoint.y < at[1]
        || touchPoint.x >= at[0] + view.getWidth() || touchPoint.y >= at[1] + view.getHeight()) {
      return null;
    }
    // Later children are drawn over earlier ones, so they are asked first.
    for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0;
        i--) {
      View found = listenerAt(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return view.getTag(DRAG_LISTENER_TAG) instanceof DragEventWrapper.Listener ? view : null;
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
