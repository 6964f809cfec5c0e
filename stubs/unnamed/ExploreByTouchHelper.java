// Stand-in for the support library's ExploreByTouchHelper (relocated): exposes virtual views of one host view to accessibility services.
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Virtual views are numbered by the subclass; the host view itself is {@link #HOST_ID}. Hovering
 * (touch exploration) over the host moves the hovered virtual view and sends hover enter/exit
 * events for it; the node provider builds a node per virtual view from the subclass's callbacks.
 */
public abstract class ExploreByTouchHelper extends AccessibilityDelegateCompat {
  /** The id of no virtual view (returned by getVirtualViewAt when nothing is under the point). */
  public static final int INVALID_ID = Integer.MIN_VALUE;
  /** The id of the host view itself. */
  public static final int HOST_ID = -1;

  private final View host;
  private int hoveredVirtualViewId = INVALID_ID;
  private int focusedVirtualViewId = INVALID_ID;
  private AccessibilityNodeProvider provider;

  public ExploreByTouchHelper(View host) {
    if (host == null) {
      throw new IllegalArgumentException("View may not be null");
    }
    this.host = host;
  }

  protected abstract int getVirtualViewAt(float x, float y);

  protected abstract void getVisibleVirtualViews(List<Integer> virtualViewIds);

  protected abstract void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event);

  protected abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper node);

  protected abstract boolean onPerformActionForVirtualView(int virtualViewId, int action,
      Bundle arguments);

  /** Handles a hover event on the host; true if it concerned a virtual view. */
  public final boolean dispatchHoverEvent(MotionEvent event) {
    android.view.accessibility.AccessibilityManager manager =
        (android.view.accessibility.AccessibilityManager)
            host.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
    if (manager == null || !manager.isEnabled() || !manager.isTouchExplorationEnabled()) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_HOVER_MOVE:
      case MotionEvent.ACTION_HOVER_ENTER:
        int id = getVirtualViewAt(event.getX(), event.getY());
        updateHoveredVirtualView(id);
        return id != INVALID_ID;
      case MotionEvent.ACTION_HOVER_EXIT:
        if (hoveredVirtualViewId != INVALID_ID) {
          updateHoveredVirtualView(INVALID_ID);
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  private void updateHoveredVirtualView(int id) {
    if (hoveredVirtualViewId == id) {
      return;
    }
    int previous = hoveredVirtualViewId;
    hoveredVirtualViewId = id;
    sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
    sendEventForVirtualView(previous, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
  }

  /** Sends an event of the given type for a virtual view (or the host) through the host's parent. */
  public final boolean sendEventForVirtualView(int virtualViewId, int eventType) {
    // Unlike the support library, which returns false while accessibility is disabled, this stub
    // never checks the accessibility manager here and only requires the host to be attached.
    if (virtualViewId == INVALID_ID || !host.isAttachedToWindow()) {
      return false;
    }
    ViewParent parent = host.getParent();
    if (parent == null) {
      return false;
    }
    AccessibilityEvent event = createEvent(virtualViewId, eventType);
    return parent.requestSendAccessibilityEvent(host, event);
  }

  private AccessibilityEvent createEvent(int virtualViewId, int eventType) {
    AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
    if (virtualViewId == HOST_ID) {
      host.onInitializeAccessibilityEvent(event);
      return event;
    }
    event.setEnabled(true);
    event.setClassName(View.class.getName());
    onPopulateEventForVirtualView(virtualViewId, event);
    if (event.getText().isEmpty() && event.getContentDescription() == null) {
      throw new RuntimeException("Callbacks must add text or a content description in "
          + "onPopulateEventForVirtualView()");
    }
    event.setPackageName(host.getContext().getPackageName());
    event.setSource(host, virtualViewId);
    return event;
  }

  private AccessibilityNodeInfo createNode(int virtualViewId) {
    if (virtualViewId == HOST_ID) {
      AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
      host.onInitializeAccessibilityNodeInfo(info);
      List<Integer> ids = new ArrayList<>();
      getVisibleVirtualViews(ids);
      for (Integer id : ids) {
        info.addChild(host, id);
      }
      return info;
    }
    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
    info.setEnabled(true);
    info.setClassName(View.class.getName());
    onPopulateNodeForVirtualView(virtualViewId, new NodeInfoWrapper(info));
    if (info.getText() == null && info.getContentDescription() == null) {
      throw new RuntimeException("Callbacks must add text or a content description in "
          + "onPopulateNodeForVirtualView()");
    }
    // The support library throws when the callback leaves the parent bounds unset; this stub does
    // not check them.
    Rect bounds = new Rect();
    info.getBoundsInParent(bounds);
    info.setPackageName(host.getContext().getPackageName());
    info.setSource(host, virtualViewId);
    info.setParent(host);
    // The support library also adds the matching focus or clear-focus action to the node; this
    // stub only sets the focused state.
    info.setAccessibilityFocused(focusedVirtualViewId == virtualViewId);
    int[] location = new int[2];
    host.getLocationOnScreen(location);
    bounds.offset(location[0] - host.getScrollX(), location[1] - host.getScrollY());
    info.setBoundsInScreen(bounds);
    return info;
  }

  private boolean performAction(int virtualViewId, int action, Bundle arguments) {
    if (virtualViewId == HOST_ID) {
      return host.performAccessibilityAction(action, arguments);
    }
    switch (action) {
      case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS:
        if (focusedVirtualViewId == virtualViewId) {
          return false;
        }
        // Unlike the support library, this stub neither checks that touch exploration is on nor
        // sends a focus-cleared event for the previously focused virtual view.
        focusedVirtualViewId = virtualViewId;
        host.invalidate();
        sendEventForVirtualView(virtualViewId,
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        return true;
      case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
        if (focusedVirtualViewId != virtualViewId) {
          return false;
        }
        focusedVirtualViewId = INVALID_ID;
        host.invalidate();
        sendEventForVirtualView(virtualViewId,
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
        return true;
      default:
        return onPerformActionForVirtualView(virtualViewId, action, arguments);
    }
  }

  @Override
  public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
    if (provider == null) {
      provider = new AccessibilityNodeProvider() {
        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
          return createNode(virtualViewId);
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
          return ExploreByTouchHelper.this.performAction(virtualViewId, action, arguments);
        }
      };
    }
    return provider;
  }
}
