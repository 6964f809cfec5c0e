/*
 * Registers itself with the touch dispatcher and follows touch and drag positions. Once the
 * pointer has moved from (startX, startY) by the paging touch slop or more, it asks the active
 * handle to animate and then drops that handle. Each handle set here therefore animates at most
 * once.
 */
package unnamed;

import android.content.Context;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

import javax.inject.Inject;

/**
 * Tracks the drag position and animates the active handle once it moved past the touch slop.
 */
public final class TouchDragTracker implements TouchEventDispatcher.TouchEventListener {
  public float startX;
  public float startY;
  public float dragX;
  public float dragY;
  public FloatingHandleView activeHandle;

  /**
   * The slop is squared so the check can compare squared distances without a square root; for
   * example, a 16 px slop gives 256.
   */
  private float touchSlopSquared;

  @Inject
  public TouchDragTracker(TouchEventDispatcher dragHandlerRegistry, Context context) {
    dragHandlerRegistry.listeners.add(this);

    float touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    touchSlopSquared = touchSlop * touchSlop;
  }

  private void checkDragThreshold() {
    if (activeHandle != null) {
      float dx = startX - dragX;
      float dy = startY - dragY;
      // A move of 10 by 13 px gives 269, which reaches 256 and triggers the animation. This class
      // only reads startX and startY and never writes them.
      if (dx * dx + dy * dy >= touchSlopSquared) {
        activeHandle.animateHandle(true);
        activeHandle = null;
      }
    }
  }

  @Override
  public final void handleDragEvent(DragEvent event) {
    if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
      dragX = event.getX();
      dragY = event.getY();
      checkDragThreshold();
    } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
      activeHandle = null;
    }
  }

  @Override
  public final void handleTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_UP
        || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
      activeHandle = null;
    } else {
      dragX = event.getX();
      dragY = event.getY();
      checkDragThreshold();
    }
  }
}
