package com.google.android.apps.docs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that avoids calling requestLayout() if possible.  This is for
 * fixed size views that don't need layouts to change after loading the image.
 *
 */
public class FixedSizeImageView extends ImageView {

  /**
   * Number of image setter calls in progress; requestLayout calls are suppressed while nonzero.
   */
  private int layoutSuppressCount = 0;

  public FixedSizeImageView(Context context) {
    super(context);
  }


  public FixedSizeImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  public FixedSizeImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void requestLayout() {
    // A counter rather than a flag, so nested setter calls keep suppression on until the outermost
    // one returns.
    if (layoutSuppressCount == 0) {
      super.requestLayout();
    }
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    // The finally block restores the count even if the superclass setter throws, so layout
    // requests are not blocked permanently.
    layoutSuppressCount++;
    try {
      super.setImageBitmap(bm);
    } finally {
      layoutSuppressCount--;
    }
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    // The finally block restores the count even if the superclass setter throws, so layout
    // requests are not blocked permanently.
    layoutSuppressCount++;
    try {
      super.setImageDrawable(drawable);
    } finally {
      layoutSuppressCount--;
    }
  }

  @Override
  public void setImageResource(int resId) {
    // The finally block restores the count even if the superclass setter throws, so layout
    // requests are not blocked permanently.
    layoutSuppressCount++;
    try {
      super.setImageResource(resId);
    } finally {
      layoutSuppressCount--;
    }
  }
}
