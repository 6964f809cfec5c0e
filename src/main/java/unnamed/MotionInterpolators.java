/*
 * Holds three shared interpolators built once from cubic Bezier control points. It uses the
 * platform PathInterpolator from API 21 on and CompatPathInterpolator before that.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Standard motion interpolators.
 */
public final class MotionInterpolators {

    /**
     * Cubic bezier curves, backed by a compat interpolator before API 21.
     */
    public static final class Curves {

        public static final Interpolator LINEAR_OUT_SLOW_IN;

        public static final Interpolator FAST_OUT_LINEAR_IN;

        public static final Interpolator FAST_OUT_SLOW_IN;

        static {
            // The choice is made once, when Curves is first initialized.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The arguments are the inner control points x1, y1, x2, y2 of a curve from (0,0)
                // to (1,1); a first point of (0,0) keeps the start linear.
                LINEAR_OUT_SLOW_IN = new PathInterpolator(0f, 0f, 0.2f, 1f);
                FAST_OUT_LINEAR_IN = new PathInterpolator(0.4f, 0f, 1f, 1f);
                FAST_OUT_SLOW_IN = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
            } else {
                LINEAR_OUT_SLOW_IN = new CompatPathInterpolator(0f, 0f, 0.2f, 1f);
                FAST_OUT_LINEAR_IN = new CompatPathInterpolator(0.4f, 0f, 1f, 1f);
                FAST_OUT_SLOW_IN = new CompatPathInterpolator(0.4f, 0f, 0.2f, 1f);
            }
        }
    }
}
