/*
 * Keeps its height a fixed multiple of its width, taken from a layout attribute or set in code,
 * and drops layout requests raised while a background is being set.
 */
package com.google.android.apps.docs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ViewAttrs;

/**
 * A frame layout that enforces a specific aspect ratio.
 *
 */
public class FixedAspectRatioFrameLayout extends FrameLayout {
  /**
   * Height divided by width; it stays positive because the only writes are this default and
   * setAspectRatio.
   */
  private float aspectRatio = 1;

  /**
   * Whether to suppress requestLayout calls.
   */
  private boolean layoutSuppressed = false;

  public FixedAspectRatioFrameLayout(Context context) {
    super(context);
  }

  public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  
    TypedArray attrsArray = context.obtainStyledAttributes(attrs, ViewAttrs.Styleable.attrs);
    // A missing attribute falls back to the current ratio of 1, while a zero or negative value
    // throws.
    setAspectRatio(attrsArray.getFloat(ViewAttrs.Styleable.styleFlag, aspectRatio));
    attrsArray.recycle();
  }


  public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  
    TypedArray attrsArray = context.obtainStyledAttributes(attrs, ViewAttrs.Styleable.attrs);
    setAspectRatio(attrsArray.getFloat(ViewAttrs.Styleable.styleFlag, aspectRatio));
    attrsArray.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    // For example, width 400 with ratio 0.75 gives height 300; the cast truncates, and the height
    // spec is forced EXACTLY.
    int heightSize = (int) (aspectRatio * widthSize);
  
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize,
        MeasureSpec.EXACTLY));
  }

  @Override
  public void requestLayout() {
    if (!layoutSuppressed) {
      super.requestLayout();
    }
  }

  /**
   * Sets the aspect ratio, which must be positive.
   */
  public void setAspectRatio(float aspectRatio) {
    if (aspectRatio > 0.0) {
      this.aspectRatio = aspectRatio;
    } else {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Sets the background, suppressing layout.
   */
  @Override
  public void setBackground(Drawable background) {
    if (layoutSuppressed) {
      throw new IllegalStateException();
    }
    // Raising the flag drops any layout request made by super.setBackground; finally clears it
    // even if that call throws, and a nested call throws IllegalStateException.
    layoutSuppressed = true;
    try {
      super.setBackground(background);
    } finally {
      layoutSuppressed = false;
    }
  }
}
