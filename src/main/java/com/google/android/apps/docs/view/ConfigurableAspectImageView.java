/*
 * Image view whose measured size is derived from an adjustable aspect value.
 */
package com.google.android.apps.docs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.ImageView;

import unnamed.ViewUtils;

/**
 * An ImageView that can be configured to force a specific aspect ratio.
 *
 */
public class ConfigurableAspectImageView extends ImageView {
  private float aspect;

  public ConfigurableAspectImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    aspect = 1.333f;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // ViewUtils turns the aspect and both parent specs into the width and height to report.
    Pair<Integer, Integer> size = ViewUtils.computeMeasuredSize(
        aspect, widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(size.first, size.second);
  }

  public void setAspect(float aspect) {
    // Requesting layout makes the new aspect take effect on the next measure pass.
    this.aspect = aspect;
    requestLayout();
  }
}
