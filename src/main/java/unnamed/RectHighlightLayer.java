package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

/** A highlight layer: fills each of its rectangles with its paint. */
public final class RectHighlightLayer extends RectRenderer {

  public RectHighlightLayer(Paint paint, List<Rect> rects) {
    super(paint, rects);
  }

  @Override
  public final void draw(Canvas canvas) {
    for (Rect rect : this.rects) {
      canvas.drawRect(rect, this.paint);
    }
  }
}
