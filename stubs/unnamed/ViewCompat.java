// Stand-in for the support library's ViewCompat (relocated): the view helpers this app calls, on the framework's own methods.
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class ViewCompat {

  /** The helpers, as one object the callers reach through IMPL. */
  public static class ViewCompatImpl {
    /**
     * Each helper here calls the framework method directly. The support library's ViewCompat
     * checks the API level and falls back, or works around, on older platforms, so these helpers
     * need the API level where each method exists.
     */
    public boolean isLaidOut(View view) {
      return view.isLaidOut();
    }

    public void setImportantForAccessibility(View view, int mode) {
      view.setImportantForAccessibility(mode);
    }

    public boolean hasOverlappingRendering(View view) {
      return view.hasOverlappingRendering();
    }

    public boolean getFitsSystemWindows(View view) {
      return view.getFitsSystemWindows();
    }

    public void postInvalidateOnAnimation(View view) {
      view.postInvalidateOnAnimation();
    }

    public void postOnAnimation(View view, Runnable action) {
      view.postOnAnimation(action);
    }

    public int getLayoutDirection(View view) {
      return view.getLayoutDirection();
    }

    public int getPaddingStart(View view) {
      return view.getPaddingStart();
    }

    public int getPaddingEnd(View view) {
      return view.getPaddingEnd();
    }

    public void setPaddingRelative(View view, int start, int top, int end, int bottom) {
      view.setPaddingRelative(start, top, end, bottom);
    }

    public Rect getClipBounds(View view) {
      return view.getClipBounds();
    }

    public void setClipBounds(View view, Rect clipBounds) {
      view.setClipBounds(clipBounds);
    }

    public void offsetTopAndBottom(View view, int offset) {
      view.offsetTopAndBottom(offset);
    }

    public void offsetLeftAndRight(View view, int offset) {
      view.offsetLeftAndRight(offset);
    }
  }

  public static final ViewCompatImpl IMPL = new ViewCompatImpl();

  private ViewCompat() {}

  public static void setFitsSystemWindows(View view, boolean fitSystemWindows) {
    view.setFitsSystemWindows(fitSystemWindows);
  }

  /** Sets the view's accessibility delegate; null removes it. */
  public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
    view.setAccessibilityDelegate(delegate == null ? null : delegate.getBridge());
  }
}
