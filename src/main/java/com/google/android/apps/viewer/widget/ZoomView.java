package com.google.android.apps.viewer.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.google.android.apps.viewer.util.GestureTracker;

import unnamed.ObservableSupport;

/**
 * A container that lets its one child be zoomed (pinch) and scrolled (drag, fling). The child is
 * laid out at its own size and scaled from its top-left corner; the container scrolls over the
 * scaled content, whose top starts just below the top padding (at scrollY -paddingTop) and whose
 * bottom scrolls up to just above the bottom padding. Each change of zoom or scroll is published
 * in {@link #zoomScroll}, marked stable once the gesture or animation that caused it is over.
 */
public class ZoomView extends ViewGroup {

  /** A zoom factor and scroll position; stable when no gesture or animation is changing it. */
  public static class ZoomScroll {
    public final float zoom;
    public final int scrollX;
    public final int scrollY;
    public final boolean stable;

    public ZoomScroll(float zoom, int scrollX, int scrollY, boolean stable) {
      this.zoom = zoom;
      this.scrollX = scrollX;
      this.scrollY = scrollY;
      this.stable = stable;
    }

    @Override
    public String toString() {
      return String.format("Zoom %.2f @(%d, %d)%s", zoom, scrollX, scrollY, stable ? " stable" : "");
    }
  }

  /** Fit modes: none, the content's width to the view's, or the whole content into the view. */
  public static final int FIT_NONE = 0;
  public static final int FIT_WIDTH = 1;
  public static final int FIT_PAGE = 2;

  public final ObservableSupport.BooleanListenerSet<ZoomScroll> zoomScroll =
      new ObservableSupport.BooleanListenerSet<ZoomScroll>(new ZoomScroll(1.0f, 0, 0, true));

  /** The zoomed child, once added. */
  public View zoomedView;

  /** How the content is fitted to the view: one of the FIT_ constants. */
  public int fitMode = FIT_WIDTH;
  /** 1: start at the fitting zoom; 0: start at zoom 1. */
  public int initialZoomMode = 1;
  /** Refit on every layout (else only on the first). */
  public boolean fitOnLayout;
  /** Keep the fitting zoom when the view turns if the content was at it. */
  public boolean keepFitZoomOnRotate;
  /** 0: keep the zoom when the view's size changes; 1: refit. */
  public int rotateMode;
  /** 0: content narrower than the view sits at the left; 1: it is centred. */
  public int xOffsetType = 1;
  /** Let the content be dragged past its edges while the finger is down. */
  public boolean allowOverscroll;
  /** 1: scrolling (or zooming) along this axis is allowed; 0: it is not. */
  public int xScrollingDirection = 1;
  public int yScrollingDirection = 1;
  public int zoomingDirection = 1;
  /** Drags mostly along the vertical axis scroll only vertically. */
  public boolean straightenVerticalScroll;
  /** Use {@link #minZoom} and the max zoom set by {@link #setMaxZoom} instead of the fit-based ones. */
  public boolean customZoomRange;
  public float minZoom = 0.5f;
  private float maxZoom = 10.0f;

  private float zoom = 1.0f;
  private boolean fitted;
  private int lastWidth;
  private int lastHeight;
  private int lastPaddingTop;
  private final OverScroller scroller;
  private final GestureTracker gestureTracker;

  public ZoomView(Context context) {
    this(context, null);
  }

  public ZoomView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ZoomView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    scroller = new OverScroller(context);
    gestureTracker = new GestureTracker("ZoomView", context);
    gestureTracker.listener = new ZoomScrollHandler();
    setWillNotDraw(true);
  }

  public void setStraightenVerticalScroll(boolean straighten) {
    this.straightenVerticalScroll = straighten;
  }

  public void setMaxZoom(float maxZoom) {
    this.maxZoom = maxZoom;
  }

  public float getZoom() {
    return zoom;
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    if (zoomedView != null && zoomedView != child) {
      throw new IllegalStateException("ZoomView takes a single child");
    }
    zoomedView = child;
    child.setPivotX(0);
    child.setPivotY(0);
  }

  @Override
  public void onViewRemoved(View child) {
    super.onViewRemoved(child);
    if (child == zoomedView) {
      zoomedView = null;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    if (zoomedView != null) {
      // The child takes its own (unzoomed) size; the zoom fits it to this view.
      zoomedView.measure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
          MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
        height = Math.min(zoomedView.getMeasuredHeight(), height > 0 ? height : Integer.MAX_VALUE);
      }
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    if (zoomedView == null) {
      return;
    }
    zoomedView.layout(0, 0, zoomedView.getMeasuredWidth(), zoomedView.getMeasuredHeight());
    int width = right - left;
    boolean resized = lastWidth != 0 && lastWidth != width;
    boolean wasAtFit = Math.abs(zoom - fitZoom(lastWidth, lastHeight)) < 0.001f;
    lastWidth = width;
    lastHeight = bottom - top;
    // Content at its top (at first, or when the padding changes) stays just below the padding.
    if (getScrollY() == -lastPaddingTop) {
      super.scrollTo(getScrollX(), -getPaddingTop());
    }
    lastPaddingTop = getPaddingTop();
    if (!fitted && initialZoomMode == 1 || fitOnLayout
        || resized && (rotateMode == 1 || keepFitZoomOnRotate && wasAtFit)) {
      applyZoom(fitZoom(width, bottom - top), 0, getPaddingTop());
    } else {
      applyZoom(zoom, 0, getPaddingTop());
    }
    fitted = true;
    publish(true);
  }

  /** The zoom at which the content fits the view as {@link #fitMode} says. */
  private float fitZoom(int width, int height) {
    if (zoomedView == null || width <= 0) {
      return zoom;
    }
    int contentWidth = Math.max(1, zoomedView.getMeasuredWidth());
    int contentHeight = Math.max(1, zoomedView.getMeasuredHeight());
    height -= getPaddingTop() + getPaddingBottom();
    switch (fitMode) {
      case FIT_WIDTH:
        return (float) width / contentWidth;
      case FIT_PAGE:
        return height > 0
            ? Math.min((float) width / contentWidth, (float) height / contentHeight)
            : (float) width / contentWidth;
      default:
        return 1.0f;
    }
  }

  private float minZoom() {
    return customZoomRange ? minZoom : Math.min(1.0f, fitZoom(getWidth(), getHeight()));
  }

  private float clampZoom(float value) {
    return Math.max(minZoom(), Math.min(maxZoom, value));
  }

  /** Zooms to the given factor, keeping the content point under (pivotX, pivotY) in place. */
  public void setZoom(float newZoom, float pivotX, float pivotY) {
    applyZoom(newZoom, pivotX, pivotY);
    publish(true);
  }

  private void applyZoom(float newZoom, float pivotX, float pivotY) {
    newZoom = clampZoom(newZoom);
    // The content point under the pivot stays under it.
    float contentX = (getScrollX() + pivotX) / zoom;
    float contentY = (getScrollY() + pivotY) / zoom;
    zoom = newZoom;
    if (zoomedView != null) {
      zoomedView.setScaleX(zoom);
      zoomedView.setScaleY(zoom);
    }
    scrollClamped(Math.round(contentX * zoom - pivotX), Math.round(contentY * zoom - pivotY));
  }

  private int scaledContentWidth() {
    return zoomedView == null ? 0 : Math.round(zoomedView.getMeasuredWidth() * zoom);
  }

  private int scaledContentHeight() {
    return zoomedView == null ? 0 : Math.round(zoomedView.getMeasuredHeight() * zoom);
  }

  private int minScrollX() {
    int slack = getWidth() - scaledContentWidth();
    // Content narrower than the view is centred or kept at the left.
    return slack > 0 ? (xOffsetType == 1 ? -slack / 2 : 0) : 0;
  }

  private int maxScrollX() {
    return Math.max(minScrollX(), scaledContentWidth() - getWidth());
  }

  private int maxScrollY() {
    return Math.max(-getPaddingTop(), scaledContentHeight() - getHeight() + getPaddingBottom());
  }

  private void scrollClamped(int x, int y) {
    super.scrollTo(
        Math.max(minScrollX(), Math.min(maxScrollX(), x)),
        Math.max(-getPaddingTop(), Math.min(maxScrollY(), y)));
  }

  /** Scrolls to the given position, smoothly if asked. */
  public void scrollTo(int x, int y, boolean animate) {
    if (animate) {
      scroller.forceFinished(true);
      scroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY());
      postInvalidateOnAnimation();
    } else {
      scrollClamped(x, y);
      publish(true);
    }
  }

  /** Scrolls so that the content point (x, y), in unzoomed content pixels, is centred. */
  public void centerAt(float x, float y) {
    scrollTo(Math.round(x * zoom - getWidth() / 2f), Math.round(y * zoom - getHeight() / 2f),
        false);
  }

  /** The part of the content that is showing, in unzoomed content pixels. */
  public Rect getVisibleArea() {
    return new Rect(
        Math.round(Math.max(0, getScrollX()) / zoom),
        Math.round(getScrollY() / zoom),
        Math.round((getScrollX() + getWidth()) / zoom),
        Math.round((getScrollY() + getHeight()) / zoom));
  }

  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollClamped(scroller.getCurrX(), scroller.getCurrY());
      boolean done = scroller.isFinished();
      publish(done);
      if (!done) {
        postInvalidateOnAnimation();
      }
    }
  }

  private void publish(boolean stable) {
    ZoomScroll current = zoomScroll.get();
    if (current.zoom != zoom || current.scrollX != getScrollX()
        || current.scrollY != getScrollY() || current.stable != stable) {
      zoomScroll.set(new ZoomScroll(zoom, getScrollX(), getScrollY(), stable));
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    gestureTracker.feed(event, false);
    // Drags and zooms are ours; taps go on to the child.
    return gestureTracker.matches(GestureTracker.Gesture.DRAG, GestureTracker.Gesture.DRAG_X,
        GestureTracker.Gesture.DRAG_Y, GestureTracker.Gesture.ZOOM);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    gestureTracker.feed(event, true);
    return true;
  }

  /** Turns gestures into zoom and scroll changes. */
  private final class ZoomScrollHandler extends GestureTracker.GestureHandler {
    @Override
    protected void onGestureStart() {
      scroller.forceFinished(true);
    }

    @Override
    public boolean onDown(MotionEvent e) {
      return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      float dx = xScrollingDirection == 0 ? 0 : distanceX;
      float dy = yScrollingDirection == 0 ? 0 : distanceY;
      if (straightenVerticalScroll && Math.abs(dy) > 2 * Math.abs(dx)) {
        dx = 0;
      }
      scrollClamped(getScrollX() + Math.round(dx), getScrollY() + Math.round(dy));
      publish(false);
      return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      scroller.fling(getScrollX(), getScrollY(),
          xScrollingDirection == 0 ? 0 : -Math.round(velocityX),
          yScrollingDirection == 0 ? 0 : -Math.round(velocityY),
          minScrollX(), maxScrollX(), -getPaddingTop(), maxScrollY());
      postInvalidateOnAnimation();
      return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      if (zoomingDirection == 0) {
        return false;
      }
      applyZoom(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
      publish(false);
      return true;
    }

    @Override
    protected void onGestureEnd(GestureTracker.Gesture gesture) {
      if (scroller.isFinished()) {
        publish(true);
      }
    }
  }
}
