package com.google.bionics.scanner.unveil.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A button image of the scanner screens that stays upright as the device turns: it is rotated
 * against the device's orientation, the short way round.
 */
public class RotatingImageView extends ImageView {
  private static final long ROTATION_MILLIS = 200;

  public RotatingImageView(Context context) {
    super(context);
  }

  public RotatingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Turns the image to stay upright on a device turned {@code degrees} clockwise. */
  public void setOrientation(int degrees) {
    float target = -(((degrees % 360) + 360) % 360);
    float current = getRotation();
    // Go the short way round: from -270 to 0 is a 90 degree turn, not a 270 degree one.
    float delta = ((target - current) % 360 + 540) % 360 - 180;
    animate().rotation(current + delta).setDuration(ROTATION_MILLIS).start();
  }
}
