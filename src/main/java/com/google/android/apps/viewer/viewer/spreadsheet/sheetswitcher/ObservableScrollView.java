/*
 * A vertical scroll view that forwards scroll position changes to an optional listener, which is
 * set through setScrollViewListener.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollViewListener;

public class ObservableScrollView extends ScrollView {
  private ScrollViewListener scrollListener = null;

  public ObservableScrollView(Context context) {
    super(context);
  }

  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
  }

  @Override
  protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    // Only vertical changes are reported, so a scroll that moves only x notifies nothing. The
    // listener gets the new x and y.
    if (this.scrollListener != null && scrollY != oldScrollY) {
      this.scrollListener.onScrollChanged(scrollX, scrollY);
    }
  }

  public void setScrollViewListener(ScrollViewListener listener) {
    this.scrollListener = listener;
  }
}
