/*
 * Animation property that exposes a drawable's top-left corner as a PointF, so an animator can
 * move the drawable without changing its size.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

final class DrawablePositionProperty extends Property<Drawable, PointF> {

  /**
   * Scratch rect shared by get and set; each call overwrites it.
   */
  private Rect bounds = new Rect();

  DrawablePositionProperty(Class<PointF> pointFClass, String name) {
    super(pointFClass, name);
  }

  @Override
  public PointF get(Drawable drawable) {
    drawable.copyBounds(bounds);
    return new PointF(bounds.left, bounds.top);
  }

  @Override
  public void set(Drawable drawable, PointF value) {
    drawable.copyBounds(bounds);
    // offsetTo keeps width and height. Coordinates are rounded, so (3.6, 2.4) moves the corner to
    // (4, 2).
    bounds.offsetTo(Math.round(value.x), Math.round(value.y));
    drawable.setBounds(bounds);
  }
}
