// Stand-in for the support library's path interpolator for platforms without PathInterpolator: a cubic Bezier easing curve.
package unnamed;

import android.view.animation.Interpolator;

/**
 * Eases along the cubic Bezier curve from (0, 0) to (1, 1) with control points (x1, y1) and
 * (x2, y2): the curve is sampled once, and an input is answered by interpolating between the
 * samples around it.
 */
public class CompatPathInterpolator implements Interpolator {
  private static final int SAMPLES = 400;

  private final float[] xs = new float[SAMPLES + 1];
  private final float[] ys = new float[SAMPLES + 1];

  public CompatPathInterpolator(float x1, float y1, float x2, float y2) {
    for (int i = 0; i <= SAMPLES; i++) {
      float t = (float) i / SAMPLES;
      float u = 1 - t;
      float b1 = 3 * u * u * t;
      float b2 = 3 * u * t * t;
      float b3 = t * t * t;
      xs[i] = b1 * x1 + b2 * x2 + b3;
      ys[i] = b1 * y1 + b2 * y2 + b3;
    }
  }

  @Override
  public float getInterpolation(float input) {
    if (input <= 0) {
      return 0;
    }
    if (input >= 1) {
      return 1;
    }
    int low = 0;
    int high = SAMPLES;
    while (high - low > 1) {
      int mid = (low + high) >>> 1;
      if (input < xs[mid]) {
        high = mid;
      } else {
        low = mid;
      }
    }
    float span = xs[high] - xs[low];
    if (span == 0) {
      return ys[low];
    }
    float fraction = (input - xs[low]) / span;
    return ys[low] + fraction * (ys[high] - ys[low]);
  }
}
