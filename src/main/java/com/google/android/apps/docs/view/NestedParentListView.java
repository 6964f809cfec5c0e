/*
 * A ListView that accepts only vertical nested scrolls from its children and remembers the
 * accepted axes until the scroll stops so getNestedScrollAxes can report them. It consumes no
 * nested scroll or fling distance itself.
 */
package com.google.android.apps.docs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import unnamed.Counter;
import unnamed.NestedScrollParent;

/**
 * A {@link ListView} that is also a nested scroll parent.
 */
public class NestedParentListView extends ListView implements NestedScrollParent {
  private Counter nestedScrollHelper = new Counter();

  public NestedParentListView(Context context) {
    super(context);
  }

  public NestedParentListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NestedParentListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public NestedParentListView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public int getNestedScrollAxes() {
    // Returns the axes saved by onNestedScrollAccepted, or 0 before any is accepted and after
    // onStopNestedScroll clears it.
    return nestedScrollHelper.value;
  }

  @Override
  public boolean onStartNestedScroll(View child, View target, int axes) {
    // Accepts whenever the vertical bit is set, even alongside horizontal; a horizontal-only
    // request is refused.
    return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
  }

  @Override
  public void onNestedScrollAccepted(View child, View target, int axes) {
    // Stores the full axes mask as given, so a combined vertical and horizontal request is
    // reported as both.
    nestedScrollHelper.value = axes;
  }

  @Override
  public void onStopNestedScroll(View target) {
    nestedScrollHelper.value = 0;
  }

  @Override
  public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
      int dyUnconsumed) {
    // do nothing.
  }

  @Override
  public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    // NO OP
  }

  @Override
  public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
    // Never consume... allows bubbling-up to topmost scrollable ancestor.
    return false;
  }

  @Override
  public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    // Never consume... allows bubbling-up to topmost scrollable ancestor.
    return false;
  }
}
