package com.google.android.apps.docs.doclist.swipeview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import unnamed.LogConfig;

/**
 * Extension to {@link SwipeRefreshLayout} that supports extra pause/resume functionality
 * and provide overridable hook of deciding if the view should handle a touch event.
 */
public abstract class SwipeToRefreshViewBase extends SwipeRefreshLayout {
  private boolean refreshingBeforePause = false;

  /** See {@link #setHeaderSize}. */
  private int headerOffset = 0;

  public SwipeToRefreshViewBase(Context context) {
    super(context);
  }

  public SwipeToRefreshViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Subclasses should override and return true if the event should be handled to refresh. */
  public abstract boolean shouldInterceptTouch(MotionEvent ev);

  public final void pauseRefresh() {
    // The layout's current refreshing flag.
    refreshingBeforePause = super.isRefreshing();
    super.setRefreshing(false);
  }

  public final void resumeRefresh() {
    super.setRefreshing(refreshingBeforePause);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    setColorSchemeResources(
        R.color.swipe_refresh_spinner_blue,
        R.color.swipe_refresh_spinner_red,
        R.color.swipe_refresh_spinner_yellow,
        R.color.swipe_refresh_spinner_green);
    // The spinner ends at the ideal offset plus half of 40dp, below the header.
    int offsetIdeal = getResources().getDimensionPixelOffset(R.dimen.swipe_view_offset_ideal);
    int offsetIdealPx = (int) (getContext().getResources().getDisplayMetrics().density
        * (float) 40);
    // Example: with an ideal offset of 64px at density 2.0, 40dp is 80px, so offsetPx = 64 + 40 =
    // 104.
    int offsetPx = offsetIdeal + offsetIdealPx / 2;
    // headerOffset is read only here, so a later setHeaderSize call takes effect on the next
    // attach.
    setProgressViewOffset(false, headerOffset, headerOffset + offsetPx);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // The hook runs first and short-circuits, so the layout's own intercept logic never sees an
    // event the subclass rejects.
    return shouldInterceptTouch(event) && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // An ACTION_CANCEL without an active pointer id makes the layout throw.
    if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
      try {
        return super.onTouchEvent(ev);
      } catch (IllegalArgumentException e) {
        // Logged only when the configured level lets errors through; the event is always reported
        // as not consumed.
        if (Log.ERROR >= LogConfig.level) {
          Log.e("SwipeToRefreshViewBase", "Got ACTION_CANCEL event but don't have an active"
              + " pointer id.", e);
        }
        return false;
      }
    } else {
      return super.onTouchEvent(ev);
    }
  }

  /**
   * Sets the height of the list header, which the progress spinner's offset starts from.
   *
   * @param headerHeight the height of the list header
   */
  public void setHeaderSize(int headerHeight) {
    this.headerOffset = headerHeight;
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    // To prevent pause(); setRefreshing(false); resume(); -> setRefreshing(true);
    if (!refreshing) {
      refreshingBeforePause = false;
    }
    super.setRefreshing(refreshing);
  }
}
