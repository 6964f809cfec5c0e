/*
 * Holds an int type plus two loose slots, and renders a bitmap as a circular badge with soft
 * shadows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public final class IconData {
  public int compatInt;
  public Object obj;
  public final int type;

  public IconData(int type) {
    this.type = type;
  }

  public static Bitmap createCircularBitmap(Bitmap icon) {
    // The badge is two thirds of the shorter side; for a 96 by 144 icon, size is 64, the circle
    // radius 29.33, the shadow blur 0.67 and the shadow drop 1.33.
    int size = (int) (0.6666667F * Math.min(icon.getWidth(), icon.getHeight()));
    Bitmap iconMask = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas maskCanvas = new Canvas(iconMask);
    Paint paint = new Paint(3);
    float iconHalf = size * 0.5F;
    float faceRadius = iconHalf * 0.9166667F;
    float shadowRadiusPx = size * 0.010416667F;
    float shadowYPx = size * 0.020833334F;
    // Color 0 is fully transparent, so the next two circles leave only their shadows.
    paint.setColor(0);
    // Offset key shadow, then an ambient shadow around the circle.
    paint.setShadowLayer(shadowRadiusPx, 0.0F, shadowYPx, 0x3D000000);
    maskCanvas.drawCircle(iconHalf, iconHalf, faceRadius, paint);
    paint.setShadowLayer(shadowRadiusPx, 0.0F, 0.0F, 0x1E000000);
    maskCanvas.drawCircle(iconHalf, iconHalf, faceRadius, paint);
    paint.clearShadowLayer();
    // Opaque black keeps the shader's pixels at full alpha.
    paint.setColor(View.MEASURED_STATE_MASK);
    BitmapShader shader = new BitmapShader(icon, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    Matrix matrix = new Matrix();
    int imgWidth = icon.getWidth();
    int imgHeight = icon.getHeight();
    int deltaWidth = imgWidth - size;
    int deltaHeight = imgHeight - size;
    // Shifts the icon so its center lands in the badge; for 96 by 144 and size 64 the offset is
    // (-16, -40).
    matrix.setTranslate(-deltaWidth / 2, -deltaHeight / 2);
    shader.setLocalMatrix(matrix);
    paint.setShader(shader);
    maskCanvas.drawCircle(iconHalf, iconHalf, faceRadius, paint);
    maskCanvas.setBitmap(null);
    return iconMask;
  }
}
