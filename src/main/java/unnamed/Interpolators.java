package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

/**
 * Utility class to provide easing animation curves.
 */
public final class Interpolators {
  /* Precomputed easing curve tables. */
  public static final float[] tableA = { 0.0F, 0.00059814454F, 0.0024414062F, 0.0056030275F,
      0.010156251F, 0.016174316F, 0.02373047F, 0.043750003F, 0.07080078F, 0.10546875F, 0.14833984F,
      0.2F, 0.26103514F, 0.33203125F, 0.41357422F, 0.50625F, 0.5569458F, 0.6106445F, 0.66741943F,
      0.72734374F, 0.79049075F, 0.8569336F, 0.9267456F, 1.0F
  };

  public static final float[] tableB = { 0.0F, 0.0028686523F, 0.011230469F, 0.024719238F,
      0.04296875F, 0.06561279F, 0.092285156F, 0.15625F, 0.2319336F, 0.31640625F, 0.40673828F,
      0.5F, 0.5932617F, 0.68359375F, 0.7680664F, 0.84375F, 0.8773804F, 0.90771484F, 0.9343872F,
      0.95703125F, 0.97528076F, 0.98876953F, 0.99713135F, 1.0F
  };

  /**
   * Same length as the other tables; tableB and tableD hold identical values.
   */
  public static final float[] tableC = { 0.0F, 0.038061526F, 0.07714844F, 0.11711426F,
      0.1578125F, 0.19909668F, 0.24082032F, 0.325F, 0.4091797F, 0.4921875F, 0.57285154F, 0.65F,
      0.7224609F, 0.7890625F, 0.8486328F, 0.9F, 0.9222412F, 0.94199216F, 0.95910645F, 0.9734375F,
      0.98483884F, 0.99316406F, 0.9982666F, 1.0F
  };

  public static final float[] tableD = { 0.0F, 0.0028686523F, 0.011230469F, 0.024719238F,
      0.04296875F, 0.06561279F, 0.092285156F, 0.15625F, 0.2319336F, 0.31640625F, 0.40673828F,
      0.5F, 0.5932617F, 0.68359375F, 0.7680664F, 0.84375F, 0.8773804F, 0.90771484F, 0.9343872F,
      0.95703125F, 0.97528076F, 0.98876953F, 0.99713135F, 1.0F
  };

  public static final float[] tableE = { 0.0F, 0.035791017F, 0.068359375F, 0.09799805F, 0.125F,
      0.1496582F, 0.17226563F, 0.2125F, 0.24804688F, 0.28125F, 0.35000002F, 0.39023438F, 0.4375F,
      0.49414062F, 0.52670896F, 0.5625F, 0.60180664F, 0.6449219F, 0.6921387F, 0.74375F,
      0.8000488F, 0.8613281F, 0.9278809F, 1.0F
  };

  public static final float[] tableF = { 0.0F, 0.0028686523F, 0.011230469F, 0.024719238F,
      0.04296875F, 0.06561279F, 0.092285156F, 0.15625F, 0.2319336F, 0.31640625F, 0.5F,
      0.5932617F, 0.68359375F, 0.7680664F, 0.80718994F, 0.84375F, 0.8773804F, 0.90771484F,
      0.9343872F, 0.95703125F, 0.97528076F, 0.98876953F, 0.99713135F, 1.0F
  };

  /**
   * Returns whether the device runs Lollipop or above.
   */
  public static boolean isLollipopOrAbove() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  /**
   * Interpolator class for computing animation motion curves by interpolation w/ precomputed table.
   */
  public static final class TableInterpolator implements Interpolator {
    private float[] xValues;
    private float[] yValues;

    /**
     * Instantiates a {@link TableInterpolator}.
     */
    public TableInterpolator(float[] xValues, float[] yValues) {
      // The arrays are stored by reference; xValues must be ascending and the same length as
      // yValues.
      this.xValues = xValues;
      this.yValues = yValues;
    }

    @Override
    public float getInterpolation(float input) {
      // Out of range inputs are clamped: non-positive to 0, 1 and above to 1.
      if (Math.signum(input) <= 0)
        return 0;
      if (input >= 1)
        return 1;

      int min = 0;
      int max = xValues.length - 1;

      // Binary search leaves min and max adjacent with xValues[min] <= input < xValues[max].
      while (max - min > 1) {
        // minGuess is guaranteed to be strictly between min and max
        int minGuess = (min + max) / 2;
        if (input < xValues[minGuess])
          max = minGuess;
        else
          min = minGuess;
      }
      // Every argument has now been converted into the interval [min, min + 1]

      float xDelta = xValues[max] - xValues[min];
      // Avoid dividing by zero for repeated x values.
      if (xDelta == 0) {
        return yValues[min];
      }
      float xPos = (input - xValues[min]) / (xDelta);

      float yDelta = yValues[max] - yValues[min];
      // Linear interpolation: halfway between two x points gives the y value halfway between their
      // y values.
      return yValues[min] + xPos * yDelta;
    }
  }
}
