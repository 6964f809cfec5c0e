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

  /**
   * The empty override skips the superclass layout pass entirely.
   */
  protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
  }

  @Override
  protected void onScrollChanged(int i, int i1, int i2, int i3) {
    super.onScrollChanged(i, i1, i2, i3);
    // The listener fires only when the vertical position changes, so horizontal-only updates are
    // ignored.
    if (this.scrollListener != null && i1 != i3) {
      this.scrollListener.onScrollChanged(i, i1);
    }
  }

  public void setScrollViewListener(ScrollViewListener listener) {
    this.scrollListener = listener;
  }
}
