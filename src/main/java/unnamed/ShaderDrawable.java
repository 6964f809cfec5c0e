/*
 * Base class for drawables that paint a bitmap, through a shader, in a shape. The constructor
 * builds one paint whose shader maps the bitmap's centered square crop onto the unit square and
 * then appends the subclass's matrix. draw hands that paint to the subclass, which scales the
 * canvas so the unit shape fills its bounds. Alpha and color filter changes go to the same paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public abstract class ShaderDrawable extends Drawable {
    private Paint paint;

    public ShaderDrawable(Bitmap bitmap) {
        paint = new Paint();
        paint.setAntiAlias(true);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // CLAMP repeats the edge pixels over any area that falls outside the bitmap.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Center the bitmap's square crop and scale it to the unit square.
        float f;
        Matrix matrix = new Matrix();
        // For example, a 400x300 bitmap is shifted left by 50 to center a 300x300 crop, then
        // scaled by 1/300 so the crop spans 0 to 1.
        if (width > height) {
            matrix.postTranslate(-(width - height) / 2.0f, 0.0f);
            f = 1.0f / height;
        } else {
            if (width < height) {
                matrix.postTranslate(0.0f, -(height - width) / 2.0f);
            }
            f = 1.0f / width;
        }
        matrix.postScale(f, f);
        // getShaderMatrix is called from this constructor before subclass fields are set, so it
        // must not depend on instance state; both subclasses return a static matrix.
        matrix.postConcat(getShaderMatrix());
        bitmapShader.setLocalMatrix(matrix);

        paint.setShader(bitmapShader);
        invalidateSelf();
    }

    protected abstract Matrix getShaderMatrix();

    protected abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    public final void draw(Canvas canvas) {
        drawShape(canvas, paint);
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, since the areas outside the shape stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
