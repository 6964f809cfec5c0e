package com.google.android.apps.docs.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extension of {@link android.support.v4.view.ViewPager} that lets child views
 * implementing {@link TouchInterceptor} decide whether they take a horizontal
 * scroll. For other views the view pager's default check is used.
 */
public class TouchEventSharingViewPager extends ViewPager {

  public TouchEventSharingViewPager(Context context) {
    this(context, null);
  }

  public TouchEventSharingViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    // A TouchInterceptor alone decides; its children and the touch position are not examined.
    if (v instanceof TouchInterceptor) {
      return ((TouchInterceptor) v).interceptTouch(dx);
    }
    return super.canScroll(v, checkV, dx, x, y);
  }

  /**
   * Interface used to tell the {@link TouchEventSharingViewPager} if this view
   * wants the touch events. This interface should be implemented by any view
   * on top of a {@link TouchEventSharingViewPager} that is scrolling horizontally.
   */
  public static interface TouchInterceptor {
    /**
     * If this view needs events, it should return {@code true}, for all
     * events, else it should return {@code false}.
     */
    boolean interceptTouch(int dx);
  }
}
