package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * An overlay for platforms without ViewGroupOverlay (before API level 18): views added to it are
 * drawn over a host view by a view group that sits in the window's content view while it holds
 * views.
 */
final class LayoutTransitionWrapper implements ViewEventListener {
  public final Child overlayView;

  LayoutTransitionWrapper(Context context, ViewGroup contentView, View hostView, byte unused) {
    this.overlayView = new Child(context, contentView, hostView, this);
  }

  /** Draws the view over the host. */
  @Override
  public final void onAttach(View view) {
    overlayView.add(view);
  }

  /** Stops drawing the view. */
  @Override
  public final void onDetach(View view) {
    overlayView.remove(view);
  }

  /** The view group that draws the overlay's views, placed as the host is within the content. */
  static final class Child extends ViewGroup {
    public final LayoutTransitionWrapper wrapper;
    private final ViewGroup contentView;
    private final View hostView;
    private final int[] contentLocation = new int[2];
    private final int[] hostLocation = new int[2];

    Child(Context context, ViewGroup contentView, View hostView, LayoutTransitionWrapper wrapper) {
      super(context);
      this.contentView = contentView;
      this.hostView = hostView;
      this.wrapper = wrapper;
      setRight(contentView.getWidth());
      setBottom(contentView.getHeight());
    }

    final void add(View view) {
      if (view.getParent() instanceof ViewGroup && view.getParent() != this) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
      if (getParent() == null) {
        contentView.addView(this);
      }
      addView(view);
    }

    final void remove(View view) {
      removeView(view);
      if (getChildCount() == 0 && getParent() != null) {
        contentView.removeView(this);
      }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // The overlay's views keep the bounds they had where they came from.
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
      contentView.getLocationInWindow(contentLocation);
      hostView.getLocationInWindow(hostLocation);
      canvas.translate(hostLocation[0] - contentLocation[0], hostLocation[1] - contentLocation[1]);
      super.dispatchDraw(canvas);
    }
  }
}
