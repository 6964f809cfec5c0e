package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

/**
 * Class responsible for drawing an overlay
 */
public abstract class RectRenderer {
  /**
   * Public and final references; subclasses change the paint's settings in place rather than
   * replacing it.
   */
  public final Paint paint;
  public final List<Rect> rects;

  /**
   * Construct a new overlay renderer.
   */
  public RectRenderer(Paint paint, List<Rect> rects) {
    this.paint = paint;
    this.rects = rects;
  }

  /**
   * Draw the rectangles for this overlay.
   */
  public abstract void draw(Canvas canvas);
}
