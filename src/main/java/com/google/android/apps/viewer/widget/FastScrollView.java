package com.google.android.apps.viewer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ZoomControl;

/**
 * A frame around a long scrolling content (the PDF viewer's pages) with a draggable thumb along
 * its right edge: the thumb shows where the view is in the content, and dragging it scrolls there.
 * The content is told through {@link ZoomControl}: {@code getScale()} is the content's full
 * height, {@code getMinScale()} the height in view, {@code setZoom(y, animate)} scrolls to a
 * position, and {@code onZoomChanged} reports the position as it changes.
 */
public class FastScrollView extends FrameLayout implements ZoomControl.ZoomListener {
  private static final int THUMB_WIDTH_DP = 8;
  private static final int THUMB_HEIGHT_DP = 48;
  private static final int TOUCH_WIDTH_DP = 32;

  private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;
  private ZoomControl scrollable;
  private float position;
  private int marginTop;
  private int marginBottom;
  private boolean dragging;

  public FastScrollView(Context context) {
    this(context, null);
  }

  public FastScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    density = context.getResources().getDisplayMetrics().density;
    thumbPaint.setColor(Color.argb(0x99, 0x60, 0x60, 0x60));
    setWillNotDraw(false);
  }

  /** The content to scroll; its position changes are followed from now on. */
  public void setScrollable(ZoomControl scrollable) {
    this.scrollable = scrollable;
    scrollable.onZoomChanged(this);
  }

  public void setScrollbarMarginTop(int margin) {
    marginTop = margin;
    invalidate();
  }

  public void setScrollbarMarginBottom(int margin) {
    marginBottom = margin;
    invalidate();
  }

  /** The content scrolled to the given position. */
  @Override
  public void onZoomChanged(float newPosition) {
    position = newPosition;
    invalidate();
  }

  private float scrollRange() {
    return scrollable == null ? 0 : scrollable.getScale() - scrollable.getMinScale();
  }

  private float trackHeight() {
    return getHeight() - marginTop - marginBottom - THUMB_HEIGHT_DP * density;
  }

  private RectF thumbBounds() {
    float range = scrollRange();
    float fraction = range > 0 ? Math.max(0, Math.min(1, position / range)) : 0;
    float top = marginTop + fraction * trackHeight();
    float right = getWidth();
    return new RectF(right - THUMB_WIDTH_DP * density, top, right, top + THUMB_HEIGHT_DP * density);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (scrollRange() > 0 && trackHeight() > 0) {
      canvas.drawRoundRect(thumbBounds(), 4 * density, 4 * density, thumbPaint);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && onThumb(event)) {
      dragging = true;
      return true;
    }
    return super.onInterceptTouchEvent(event);
  }

  private boolean onThumb(MotionEvent event) {
    if (scrollRange() <= 0) {
      return false;
    }
    RectF thumb = thumbBounds();
    return event.getX() >= getWidth() - TOUCH_WIDTH_DP * density
        && event.getY() >= thumb.top && event.getY() <= thumb.bottom;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!dragging) {
      return super.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP: {
        float track = trackHeight();
        float thumbTop = event.getY() - marginTop - THUMB_HEIGHT_DP * density / 2;
        float fraction = track > 0 ? Math.max(0, Math.min(1, thumbTop / track)) : 0;
        scrollable.setZoom(fraction * scrollRange(), false);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
          dragging = false;
        }
        return true;
      }
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        return true;
      default:
        return true;
    }
  }
}
