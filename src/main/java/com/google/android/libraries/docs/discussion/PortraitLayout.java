/*
 * Sizes one child vertically from three dimension resources named by theme attributes, plus a
 * per-child minHeight carried in its layout params. The constructor resolves the resource IDs once
 * and fails fast if any is missing. onMeasure reads the dimensions on every pass, and
 * onConfigurationChanged requests a layout so that per-configuration values take effect. The
 * layout-param overrides make each child hold PortraitLayoutParams, which onMeasure casts to.
 */
package com.google.android.libraries.docs.discussion;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.R;

/**
 * A ViewGroup supporting a single child, whose height is computed from the minHeight,
 * preferredHeight and minOverheadHeight attributes.
 */
public final class PortraitLayout extends FrameLayout {

  /**
   * Resource ID for the custom {@code minHeight} attribute.
   */
  private int minHeightResId;

  /**
   * Resource ID for the custom {@code preferredHeight} attribute.
   */
  private int preferredHeightResId;

  /**
   * Resource ID for the custom {@code minOverheadHeight} attribute.
   */
  private int minOverheadHeightResId;

  public PortraitLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PortraitLayout(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);

    TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
        R.styleable.PortraitLayout, 0, 0);
    try {
      // getResourceId returns the default 0 when an attribute is absent, so 0 marks it as unset.
      minHeightResId = a.getResourceId(R.styleable.PortraitLayout_minHeight, 0);
      if (minHeightResId == 0) {
        throw new IllegalStateException("minHeightResId not set!");
      }
      preferredHeightResId = a.getResourceId(R.styleable.PortraitLayout_preferredHeight, 0);
      if (preferredHeightResId == 0) {
        throw new IllegalStateException("preferredHeightResId not set!");
      }
      minOverheadHeightResId =
          a.getResourceId(R.styleable.PortraitLayout_minOverheadHeight, 0);
      if (minOverheadHeightResId == 0) {
        throw new IllegalStateException("minOverheadHeightResId not set!");
      }
    } finally {
      // Recycling in finally returns the TypedArray even when one of the checks above throws.
      a.recycle();
    }
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
    // Rejecting other params makes the framework convert them through
    // generateLayoutParams(ViewGroup.LayoutParams), so the cast in onMeasure holds.
    return params instanceof PortraitLayoutParams;
  }

  @Override
  protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
    return new PortraitLayoutParams();
  }

  @Override
  public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new PortraitLayoutParams(getContext(), attrs);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
    return new PortraitLayoutParams(params);
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The dimension resources can differ per configuration, and they are only re-read on the next
    // measure pass.
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With no children, getChildAt(0) is null, so height stays 0.
    if (!(getChildCount() <= 1)) {
      throw new IllegalStateException("PortraitLayout can only at most one child view!");
    }
    int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
    int size = MeasureSpec.getSize(widthMeasureSpec);

    int height = 0;
    View child = getChildAt(0);
    if (child != null && child.getVisibility() != GONE) {
      PortraitLayoutParams portraitParams =
          (PortraitLayoutParams) child.getLayoutParams();
      // A child's minHeight of 0 or -1 never triggers this branch, since the parent height is
      // never negative.
      if (parentHeight < portraitParams.minHeight) {
        // Fill the window.
        height = parentHeight;
      } else {
        int minHeight = getResources().getDimensionPixelSize(minHeightResId);
        int preferredContentHeight = getResources().getDimensionPixelSize(preferredHeightResId);
        int minOverhead = getResources().getDimensionPixelSize(minOverheadHeightResId);
        // Example: minHeight 200, overhead 100, preferred 500, parent 600 gives min(500, 200 +
        // (600 - 300) / 2) = 350. With parent 250, 300 > 250, so the child fills all 250.
        if (minHeight + minOverhead > parentHeight) {
          // Fill the window.
          height = parentHeight;
        } else {
          // Grab at most half the remaining space on top of minHeight.
          height = Math.min(preferredContentHeight,
              minHeight + (parentHeight - (minHeight + minOverhead)) / 2);
        }
      }
      // Width passes through unchanged, while the height is forced to be exact.
      measureChildWithMargins(child, widthMeasureSpec, 0,
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0);
    }
    // The width is the spec size whatever the spec mode.
    setMeasuredDimension(size, height);
  }

  /**
   * Per-child layout information associated with PortraitLayout
   */
  public static final class PortraitLayoutParams extends FrameLayout.LayoutParams {

    /**
     * The minHeight for this child.
     */
    public int minHeight;

    /**
     * minHeight stays 0 here, and also in the copying constructor below.
     */
    public PortraitLayoutParams() {
      super(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public PortraitLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);

      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PortraitLayout_Layout);
      // An absent attribute yields -1.
      minHeight = a.getDimensionPixelSize(R.styleable.PortraitLayout_Layout_minLayoutHeight, -1);
      a.recycle();
    }

    public PortraitLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }
}
