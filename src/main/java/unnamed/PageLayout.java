package unnamed;

import android.graphics.Rect;

/** Geometry of scanned pages: fitting a page image into a box, and finger distances. */
public final class PageLayout {
  private PageLayout() {}

  /**
   * The largest box of the image's aspect ratio (width / height) that, turned by rotation degrees
   * about its centre, fits inside a width x height area; centred in that area. The box is the
   * image before the turn, so for a quarter turn its width runs along the area's height.
   */
  public static Rect fit(float aspectRatio, float rotation, int width, int height) {
    double radians = Math.toRadians(rotation);
    double cos = Math.abs(Math.cos(radians));
    double sin = Math.abs(Math.sin(radians));
    double imageHeight = Math.min(width / (aspectRatio * cos + sin), height / (aspectRatio * sin + cos));
    double imageWidth = aspectRatio * imageHeight;
    int left = (int) Math.round((width - imageWidth) / 2.0);
    int top = (int) Math.round((height - imageHeight) / 2.0);
    return new Rect(left, top, left + (int) Math.round(imageWidth), top + (int) Math.round(imageHeight));
  }

  /** The distance between two points. */
  public static float pointDistance(float x0, float y0, float x1, float y1) {
    return (float) Math.hypot(x1 - x0, y1 - y0);
  }
}
