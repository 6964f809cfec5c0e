// Stand-in for Glide's CircleCrop: crops a bitmap to the largest centred circle.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import java.security.MessageDigest;

/** Scales a bitmap to cover the size asked for and keeps only the centred circle. */
public final class PlainTransform extends BitmapTransform {
  private static final byte[] ID_BYTES = "unnamed.PlainTransform.CircleCrop".getBytes(CHARSET);

  public PlainTransform() {}

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    int diameter = Math.min(outWidth, outHeight);
    float scale = Math.max(
        diameter / (float) toTransform.getWidth(), diameter / (float) toTransform.getHeight());
    float left = (diameter - scale * toTransform.getWidth()) / 2f;
    float top = (diameter - scale * toTransform.getHeight()) / 2f;
    Matrix matrix = new Matrix();
    matrix.setScale(scale, scale);
    matrix.postTranslate(left, top);
    BitmapShader shader =
        new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    shader.setLocalMatrix(matrix);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    paint.setShader(shader);
    // This stub always makes an ARGB_8888 result, while Glide's CircleCrop gives an RGBA_F16 input
    // an RGBA_F16 result.
    Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    float radius = diameter / 2f;
    canvas.drawCircle(radius, radius, radius, paint);
    canvas.setBitmap(null);
    return result;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
