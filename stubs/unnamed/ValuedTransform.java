// Stand-in for Glide's RoundedCorners: rounds a bitmap's corners by a radius in pixels.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Draws a bitmap with its corners rounded by {@code radius} pixels. */
public final class ValuedTransform extends BitmapTransform {
  private static final byte[] ID_BYTES = "unnamed.ValuedTransform.RoundedCorners".getBytes(CHARSET);

  private final int radius;

  public ValuedTransform(int radius) {
    if (radius <= 0) {
      throw new IllegalArgumentException("roundingRadius must be greater than 0.");
    }
    this.radius = radius;
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    int width = toTransform.getWidth();
    int height = toTransform.getHeight();
    // Glide's RoundedCorners marks its result with setHasAlpha(true) and keeps an RGBA_F16 source
    // in that config; this stub always asks the pool for ARGB_8888 and does neither.
    Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    Canvas canvas = new Canvas(result);
    canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
    canvas.setBitmap(null);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ValuedTransform && ((ValuedTransform) o).radius == radius;
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + radius;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
    messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
  }
}
