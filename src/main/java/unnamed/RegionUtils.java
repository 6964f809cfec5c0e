package unnamed;

import android.graphics.Rect;

/** Helpers for decoding regions of an image. */
public final class RegionUtils {
  private RegionUtils() {}

  /**
   * Turns bounds measured in the image scaled down by the sample size (1/sampleSize) into the
   * bounds in the full image that a region decoder reads.
   */
  public static void adjustForSample(Rect bounds, int sampleSize) {
    if (sampleSize > 1) {
      bounds.set(bounds.left * sampleSize, bounds.top * sampleSize,
          bounds.right * sampleSize, bounds.bottom * sampleSize);
    }
  }
}
