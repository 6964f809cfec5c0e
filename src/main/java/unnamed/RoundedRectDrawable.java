/*
 * Draws a bitmap as a rounded square. The base class maps the bitmap's centered square crop onto
 * the unit square, and this class uses that mapping unshifted. It draws the unit rectangle scaled
 * to the shorter side of the bounds, centered along the longer side, with a corner radius given in
 * pixels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class RoundedRectDrawable extends ShaderDrawable {
    private static Matrix matrix;
    private static RectF rect;
    private int cornerRadius;

    public RoundedRectDrawable(Bitmap bitmap, int i) {
        super(bitmap);
        this.cornerRadius = i;
    }

    static {
        matrix = new Matrix();
        rect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    }

    @Override
    protected final Matrix getShaderMatrix() {
        return matrix;
    }

    @Override
    public final void drawShape(Canvas canvas, Paint paint) {
        canvas.save();
        try {
            Rect bounds = getBounds();
            float min = (float) Math.min(bounds.width(), bounds.height());
            // Centers the square along the longer side; for 300x200 bounds the square moves right
            // by 50.
            if (((float) bounds.width()) > min) {
                canvas.translate((((float) bounds.width()) - min) / 2.0f, 0.0f);
            } else if (((float) bounds.height()) > min) {
                canvas.translate(0.0f, (((float) bounds.height()) - min) / 2.0f);
            }
            canvas.scale(min, min);
            // The radius is divided by the scale so it stays in pixels after canvas.scale. A
            // radius of 20 on a 200-pixel square becomes 0.1 in unit space.
            float f = ((float) this.cornerRadius) / min;
            canvas.drawRoundRect(rect, f, f, paint);
        } finally {
            canvas.restore();
        }
    }
}
