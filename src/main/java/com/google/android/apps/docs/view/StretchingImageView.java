/*
 * Sizes an image view to the width its parent offers and derives the height from the drawable's
 * aspect ratio, using normal image view measurement when no drawable is set.
 */
package com.google.android.apps.docs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Extends {@link ImageView} by adding vertical stretching.
 *
 */
public class StretchingImageView extends ImageView {

  public StretchingImageView(Context context) {
    super(context);
  }

  public StretchingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StretchingImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Drawable d = getDrawable();

    if (d != null) {
      // Keep the width, but scale the height to keep the aspect ratio.
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // For example, a 200x100 drawable measured at width 300 gives ceil(100 / 200 * 300) = 150;
      // rounding up means the height is never below the exact value.
      int height = (int) Math.ceil((float) d.getIntrinsicHeight() / d.getIntrinsicWidth()
          * width);
      setMeasuredDimension(width, height);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
