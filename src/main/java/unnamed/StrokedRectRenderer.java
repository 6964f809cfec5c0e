/*
 * Draws each rectangle twice, first an inset outline and then the rectangle itself with the fill
 * paint; onScale divides the stroke widths captured at construction by the scale.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public final class StrokedRectRenderer extends RectRenderer implements ScalableRenderer {
    private Paint outlinePaint;
    private float fillWidth;
    private float outlineWidth;

    public StrokedRectRenderer(Paint fill, List<Rect> rects, Paint outline) {
        super(fill, rects);
        this.outlinePaint = outline;
        // Both Paint objects are changed in place by onScale, so anyone sharing them sees the new
        // widths.
        this.fillWidth = fill.getStrokeWidth();
        this.outlineWidth = outline.getStrokeWidth();
    }

    @Override
    public final void onScale(float scale) {
        // Returning here avoids dividing by zero and leaves the widths as they are.
        if (scale == 0) {
            return;
        }

        // With a base width of 4, scale 2 gives 2, and scale 8 gives 0.5, which is raised to 1.
        float dilation = 1.0f / scale;
        this.outlinePaint.setStrokeWidth(Math.max(dilation * this.outlineWidth, 1.0f));
        this.paint.setStrokeWidth(Math.max(dilation * this.fillWidth, 1.0f));
    }

    @Override
    public final void draw(Canvas canvas) {
        for (Rect rect : this.rects) {
            // A stroke width of 3 gives round(1.5) = 2, so the outline sits 2 inside each edge.
            int displacement = Math.max(Math.round(this.paint.getStrokeWidth() / 2.0f), 1);
            canvas.drawRect(new Rect(rect.left + displacement,
                            rect.top + displacement,
                            rect.right - displacement,
                            rect.bottom - displacement),
                    this.outlinePaint);
            canvas.drawRect(rect, this.paint);
        }
    }
}
