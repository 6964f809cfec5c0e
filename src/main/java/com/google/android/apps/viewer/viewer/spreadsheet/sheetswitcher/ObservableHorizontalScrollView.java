/*
 * A horizontal scroll view that keeps touch gestures from its parent while it can still scroll in
 * the drag direction, and reports horizontal scroll changes to a listener. onInterceptTouchEvent
 * records the touch x and claims the gesture. onTouchEvent then hands the gesture back to the
 * parent once a move can no longer scroll this view that way.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import unnamed.ScrollViewListener;

public class ObservableHorizontalScrollView extends HorizontalScrollView {
  private ScrollViewListener scrollListener = null;
  private float lastX;

  public ObservableHorizontalScrollView(Context context) {
    super(context);
  }

  public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // lastX is set only here, so onTouchEvent compares each move with the last intercepted event,
    // not with the previous move.
    this.lastX = ev.getX();
    ViewParent parent = getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(true);
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
  }

  @Override
  protected void onScrollChanged(int i, int i1, int i2, int i3) {
    super.onScrollChanged(i, i1, i2, i3);
    // Only horizontal changes, where the new x differs from the old x, are reported, and the
    // listener receives the new x and y.
    if (this.scrollListener != null && i != i2) {
      this.scrollListener.onScrollChanged(i, i1);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Keep the touch while a move can still scroll this view; otherwise let the parent intercept.
    if (ev.getActionMasked() == 2 && canScrollHorizontally(ev.getX() < this.lastX ? 1 : -1)) {
      return super.onTouchEvent(ev);
    }
    // A move reaches this point when the view can't scroll further in the drag direction, for
    // example a finger moving left at the right end, so the parent may take over.
    ViewParent parent = getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(false);
    }
    return super.onTouchEvent(ev);
  }

  public void setScrollViewListener(ScrollViewListener listener) {
    this.scrollListener = listener;
  }
}
