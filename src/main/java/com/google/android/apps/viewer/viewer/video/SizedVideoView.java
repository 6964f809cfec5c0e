package com.google.android.apps.viewer.viewer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

/**
 * A VideoView told the size of its video ({@link #setContentSize}): it measures itself to the
 * largest size that fits the space it is given and keeps the video's aspect ratio.
 */
public class SizedVideoView extends VideoView {

  private int contentWidth;
  private int contentHeight;

  public SizedVideoView(Context context) {
    super(context);
  }

  public SizedVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SizedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Sets the video's size in pixels and lays the view out again. */
  public void setContentSize(int width, int height) {
    if (width != contentWidth || height != contentHeight) {
      contentWidth = width;
      contentHeight = height;
      requestLayout();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (contentWidth <= 0 || contentHeight <= 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    int width = View.getDefaultSize(contentWidth, widthMeasureSpec);
    int height = View.getDefaultSize(contentHeight, heightMeasureSpec);
    // Shrinks the side that is too long for the video's aspect ratio.
    if ((long) contentWidth * height > (long) width * contentHeight) {
      height = (int) ((long) width * contentHeight / contentWidth);
    } else {
      width = (int) ((long) height * contentWidth / contentHeight);
    }
    setMeasuredDimension(width, height);
  }
}
