/*
 * Draws a bitmap clipped to a circle. The base class maps the bitmap's centered square crop onto
 * the unit square, and this class moves that square so its center sits at the origin. It then
 * draws a circle of radius 0.5, scaled to the shorter side of the bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public final class CircleDrawable extends ShaderDrawable {
    private static Matrix centerMatrix;

    static {
        Matrix matrix = new Matrix();
        centerMatrix = matrix;
        // Shifts the unit square from 0..1 to -0.5..0.5 so the shader lines up with a circle drawn
        // around the origin.
        matrix.postTranslate(-0.5f, -0.5f);
    }

    public CircleDrawable(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    protected final Matrix getShaderMatrix() {
        return centerMatrix;
    }

    @Override
    public final void drawShape(Canvas canvas, Paint paint) {
        canvas.save();
        try {
            Rect bounds = getBounds();
            canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
            // For 200x100 bounds the circle has diameter 100 and is centered at (100, 50).
            float min = (float) Math.min(bounds.width(), bounds.height());
            canvas.scale(min, min);
            canvas.drawCircle(0.0f, 0.0f, 0.5f, paint);
        } finally {
            canvas.restore();
        }
    }
}
