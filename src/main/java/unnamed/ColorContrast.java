package unnamed;

import android.graphics.Color;

/**
 * Utility class that calculates contrast ratio between two colors based on the
 * W3C relative luminance formula.
 *
 */
public final class ColorContrast {
  /**
   * Each thread reuses one three-element array, so luminance allocates only on a thread's first
   * call and concurrent callers never share the buffer.
   */
  private static ThreadLocal<double[]> xyzScratch = new ThreadLocal<>();

  /**
   * Replaces the alpha byte and keeps RGB; for example, withAlpha(0xFF336699, 0x80) gives
   * 0x80336699. Alpha outside 0 to 255 is rejected.
   */
  public static int withAlpha(int color, int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    return (color & 0x00ffffff) | (alpha << 24);
  }

  /**
   * Returns the relative luminance in 0.0 to 1.0, for example 1.0 for white and 0.0 for black. The
   * alpha channel is ignored.
   */
  private static double luminance(int color) {
    double[] xyz = xyzScratch.get();
    if (xyz == null) {
      xyz = new double[3];
      xyzScratch.set(xyz);
    }

    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);

    if (xyz.length != 3) {
      throw new IllegalArgumentException("outXyz must have a length of 3.");
    }

    // Each channel is linearised with the sRGB transfer curve. Values below 0.04045 use the linear
    // segment and the rest use the power curve.
    double r = red / 255.0;
    r = r < 0.04045 ? r / 12.92 : Math.pow((r + 0.055) / 1.055, 2.4);

    double g = green / 255.0;
    g = g < 0.04045 ? g / 12.92 : Math.pow((g + 0.055) / 1.055, 2.4);

    double b = blue / 255.0;
    b = b < 0.04045 ? b / 12.92 : Math.pow((b + 0.055) / 1.055, 2.4);

    // The rows are the sRGB-to-XYZ matrix, scaled to 0 to 100.
    xyz[0] = 100 * (r * 0.4124 + g * 0.3576 + b * 0.1805);
    xyz[1] = 100 * (r * 0.2126 + g * 0.7152 + b * 0.0722);
    xyz[2] = 100 * (r * 0.0193 + g * 0.1192 + b * 0.9505);

    // y component == relative luminance of an sRGB color
    return xyz[1] / 100;
  }

  /**
   * Calculates resulting color when the source color is composited over
   * the destination color.
   *
   * @param src the source color
   * @param dst the destination color
   */
  public static int compositeColor(int src, int dst) {
    // Source-over blending in integer arithmetic. For example, a fully opaque destination gives
    // r1A = 255 whatever the source alpha is.
    int dstA = Color.alpha(dst);
    int srcA = Color.alpha(src);

    // compose alpha
    int r1A = 255 - (255 - dstA) * (255 - srcA) / 255;

    // compose red
    int dstR = Color.red(dst);
    int srcR = Color.red(src);
    // When both colors are fully transparent, r1A is 0. The guard then yields 0 instead of
    // dividing by zero.
    int r1R = r1A == 0 ? 0 :
        ((srcR * srcA * 255) + (dstR * dstA * (255 - srcA))) / (r1A * 255);

    // compose green
    int dstG = Color.green(dst);
    int srcG = Color.green(src);
    int r1G = r1A == 0 ? 0 :
        ((srcG * srcA * 255) + (dstG * dstA * (255 - srcA))) / (r1A * 255);

    // compose blue
    int dstB = Color.blue(dst);
    int srcB = Color.blue(src);
    int r1B = r1A == 0 ? 0 :
        ((srcB * srcA * 255) + (dstB * dstA * (255 - srcA))) / (r1A * 255);

    return Color.argb(r1A, r1R, r1G, r1B);
  }

  /**
   * Calculates contrast ratio between a foreground and a background color.
   *
   * NOTE: the background color must not be translucent.
   *
   * @param fg foreground color
   * @param bg background color
   * @return contrast ratio between the two colors
   */
  public static double contrastRatio(int fg, int bg) {
    // The background must be opaque, because a translucent background has no single luminance to
    // compare against.
    if (Color.alpha(bg) != 255) {
      throw new IllegalArgumentException("background can not be translucent:"
                                         + " #" + Integer.toHexString(bg));
    }
    // A translucent foreground is first blended over the background, so the ratio reflects the
    // color actually seen.
    if (Color.alpha(fg) < 255) {
      fg = compositeColor(fg, bg);
    }
    // Adding 0.05 keeps black from dividing by zero. The ratio runs from 1.0 for equal colors to
    // 21.0 for black on white.
    double lum1 = luminance(fg) + 0.05;
    double lum2 = luminance(bg) + 0.05;
    return Math.max(lum1, lum2) / Math.min(lum1, lum2);
  }

}
