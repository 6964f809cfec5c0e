/*
 * Sizes the panel along the screen's longer layout direction so that it takes only the space left
 * over after a 4:3 area spanning the other dimension. onMeasure picks the major axis from the
 * current orientation and derives the panel's length on that axis. It then hands RelativeLayout an
 * EXACTLY spec for that axis, so the children are laid out inside the reduced size.
 */
package com.google.bionics.scanner.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View.MeasureSpec;
import android.widget.RelativeLayout;

/**
 * A control panel layout for resizing the control panel according to the aspect ratio of the host
 * view.
 */
public class ControlPanelLayout extends RelativeLayout {
  /**
   * Minimum panel height in pixels.
   */
  private int minHeight;

  public ControlPanelLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Minimum height of 76 DIPs.
    minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76,
        context.getResources().getDisplayMetrics());
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int width = MeasureSpec.getSize(widthMeasureSpec);
    final int height = MeasureSpec.getSize(heightMeasureSpec);

    boolean isLandscape = (Configuration.ORIENTATION_LANDSCAPE ==
        getContext().getResources().getConfiguration().orientation);

    int majorAxis, minorAxis, majorAxisMode;

    if (isLandscape) {
      majorAxis = width;
      minorAxis = height;
      majorAxisMode = MeasureSpec.getMode(widthMeasureSpec);
    } else {
      majorAxis = height;
      minorAxis = width;
      majorAxisMode = MeasureSpec.getMode(heightMeasureSpec);
    }

    int newMajorAxis = 0;
    // Leave room for a 4:3 area along the minor axis.
    if (width > 0 && height > 0 && MeasureSpec.AT_MOST == majorAxisMode) {
      // Portrait example: width 1080 and height AT_MOST 1920 give 1920 - 4 * 360 = 480 px. If the
      // major spec is not AT_MOST, or either size is 0, the value stays 0 and becomes an EXACTLY 0
      // spec.
      newMajorAxis = (int) (majorAxis - 4 * (minorAxis / 3.0));

      if (MeasureSpec.AT_MOST == majorAxisMode && newMajorAxis > majorAxis) {
        newMajorAxis = majorAxis;
      }
    }

    if (isLandscape) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(newMajorAxis, MeasureSpec.EXACTLY);
    } else {
      // A computed 40 px height, for instance, is raised to minHeight; landscape widths are never
      // raised.
      if (MeasureSpec.AT_MOST == majorAxisMode && newMajorAxis < minHeight) {
        newMajorAxis = minHeight;
      }

      heightMeasureSpec = MeasureSpec.makeMeasureSpec(newMajorAxis, MeasureSpec.EXACTLY);
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
