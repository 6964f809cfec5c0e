/*
 * Gates the pager's touch handling on swipeEnabled. When it is false, both interception and touch
 * handling return false without reaching the ViewPager code, so drags never turn pages.
 */
package com.google.android.apps.docs.welcome;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * View pager that only handles touch events while swiping is enabled.
 */
public class HighlightsViewPager extends ViewPager {

  /**
   * Starts true, so swiping works as in a plain ViewPager.
   */
  private boolean swipeEnabled = true;

  public HighlightsViewPager(Context context) {
    super(context);
  }

  public HighlightsViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return this.swipeEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return this.swipeEnabled && super.onTouchEvent(ev);
  }
}
