/*
 * A ScrollView that passes its new height to one registered listener whenever a size change alters
 * the height.
 */
package com.google.android.libraries.hats20.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewWithSizeCallback extends ScrollView {
  interface OnHeightChangedListener {
    void onHeightChanged(int newHeight);
  }

  private OnHeightChangedListener heightListener;

  public ScrollViewWithSizeCallback(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The superclass handles the change before the listener is called.
    super.onSizeChanged(w, h, oldw, oldh);
    // A change in width alone is ignored, and nothing is reported until a listener is set.
    if (heightListener != null && oldh != h) {
      heightListener.onHeightChanged(h);
    }
  }

  /**
   * Sets a height listener that will be notified whenever the height of this view has changed.
   */
  public void setOnHeightChangedListener(OnHeightChangedListener heightListener) {
    this.heightListener = heightListener;
  }
};
