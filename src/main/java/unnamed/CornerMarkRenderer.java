package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.List;

/**
 * A renderer that just draws a marker at the top right of the passed in rectangles
 */
public final class CornerMarkRenderer extends RectRenderer {
  /**
   * Uses the given paint for every marker.
   */
  public CornerMarkRenderer(Paint rectPaint, List<Rect> rects) {
    super(rectPaint, rects);
  }

  @Override
  public final void draw(Canvas canvas) {
    for (Rect rect : this.rects) {
      Path path = new Path();
      // Closed triangle whose legs run 20 pixels down and 20 pixels left from the top right
      // corner, at a fixed size whatever the rectangle's size.
      path.moveTo(rect.right, rect.top);
      path.lineTo(rect.right, rect.top + 20);
      path.lineTo(rect.right - 20, rect.top);
      path.lineTo(rect.right, rect.top);

      canvas.drawPath(path, this.paint);
    }
  }
}
