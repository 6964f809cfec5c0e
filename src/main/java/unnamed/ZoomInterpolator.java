package unnamed;

import android.view.animation.Interpolator;

/** Eases a zoom out: fast at first, slowing to a stop (a quadratic deceleration). */
public final class ZoomInterpolator implements Interpolator {
  @Override
  public float getInterpolation(float input) {
    float remaining = 1.0f - input;
    return 1.0f - remaining * remaining;
  }
}
