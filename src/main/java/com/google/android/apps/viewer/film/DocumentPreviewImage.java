/*
 * Image view that takes the space its parent offers and centers a 3:4 preview frame in it.
 * onMeasure picks the frame width from the orientation, sets its height to 4/3 of that width, and
 * passes the frame and its centering offset to ImageViewHelper. The MATRIX scale type set in every
 * constructor makes the drawable follow the view's image matrix instead of a built-in fit.
 */
package com.google.android.apps.viewer.film;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import unnamed.ImageViewHelper;

public class DocumentPreviewImage extends ImageView {
  private Point offset = new Point();

  public DocumentPreviewImage(Context context) {
    super(context);
    setScaleType(ScaleType.MATRIX);
  }

  public DocumentPreviewImage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setScaleType(ScaleType.MATRIX);
  }

  public DocumentPreviewImage(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.MATRIX);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int maxHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    int expectedImageWidth;
    // Portrait 1080x1920 gives width 648 and height 864; landscape 1920x1080 gives width 432 and
    // height 576. A square space takes the height-based branch.
    if (maxHeight > maxWidth) {
      expectedImageWidth = (int) (maxWidth * 0.6f);
    } else {
      expectedImageWidth = (int) (maxHeight * 0.4f);
    }
    int expectedImageHeight = (int) (expectedImageWidth * (4.0f / 3.0f));
    // Height is halfway between the space and the frame, e.g. (1920 + 864) / 2 = 1392 in portrait.
    int preferredHeight = (maxHeight + expectedImageHeight) / 2;
    setMeasuredDimension(maxWidth, preferredHeight);
    // The offset centers against the full available height, not the measured height: in the
    // portrait case it is (216, 528).
    offset.set((maxWidth - expectedImageWidth) / 2, (maxHeight - expectedImageHeight) / 2);
    ImageViewHelper.fitToSizeWithOffset(this, expectedImageWidth, expectedImageHeight, offset);
  }
}
