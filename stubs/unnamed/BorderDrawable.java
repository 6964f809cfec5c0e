// Stand-in for the design library's CircularBorderDrawable: the ring drawn around a floating action button.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A circle stroked borderWidth wide, shaded top to bottom from the outer and inner stroke colors
 * over the border tint of the current state. Changing the colors or width sets {@code dirty} so
 * the shading is made again on the next draw.
 */
public class BorderDrawable extends Drawable {
  public final Paint paint;
  private final Rect rect = new Rect();
  private final RectF rectF = new RectF();
  /**
   * A plain field here with no setter, so changing it neither invalidates nor sets the paint's
   * stroke width. The design library's setBorderWidth does both.
   */
  public float borderWidth;
  public int topOuterStrokeColor;
  public int topInnerStrokeColor;
  public int bottomOuterStrokeColor;
  public int bottomInnerStrokeColor;
  private ColorStateList borderTint;
  private int currentBorderTintColor;
  public boolean dirty = true;
  /** Degrees the ring's gradient is turned by (the button's rotation undone). */
  public float rotation;

  public BorderDrawable() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
  }

  public void setBorderTint(ColorStateList tint) {
    if (tint != null) {
      currentBorderTintColor = tint.getColorForState(getState(), currentBorderTintColor);
    }
    borderTint = tint;
    dirty = true;
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    if (dirty) {
      paint.setShader(createGradientShader());
      dirty = false;
    }
    float halfBorderWidth = paint.getStrokeWidth() / 2f;
    copyBounds(rect);
    rectF.set(rect);
    rectF.left += halfBorderWidth;
    rectF.top += halfBorderWidth;
    rectF.right -= halfBorderWidth;
    rectF.bottom -= halfBorderWidth;
    int saved = canvas.save();
    canvas.rotate(rotation, rectF.centerX(), rectF.centerY());
    canvas.drawOval(rectF, paint);
    canvas.restoreToCount(saved);
  }

  @Override
  public boolean getPadding(Rect padding) {
    int borderWidth = Math.round(this.borderWidth);
    padding.set(borderWidth, borderWidth, borderWidth, borderWidth);
    return true;
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  @SuppressWarnings("deprecation")
  public int getOpacity() {
    return borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    dirty = true;
  }

  @Override
  public boolean isStateful() {
    return (borderTint != null && borderTint.isStateful()) || super.isStateful();
  }

  @Override
  protected boolean onStateChange(int[] state) {
    if (borderTint != null) {
      int color = borderTint.getColorForState(state, currentBorderTintColor);
      if (color != currentBorderTintColor) {
        dirty = true;
        currentBorderTintColor = color;
      }
    }
    if (dirty) {
      invalidateSelf();
    }
    return dirty;
  }

  private Shader createGradientShader() {
    copyBounds(rect);
    // Zero-height bounds give a ratio of 0 here. The design library divides by the height
    // regardless.
    float borderRatio = rect.height() == 0 ? 0 : borderWidth / rect.height();
    int tint = currentBorderTintColor;
    int clear = tint & 0x00FFFFFF;
    int[] colors = {
      composite(topOuterStrokeColor, tint),
      composite(topInnerStrokeColor, tint),
      composite(clear, tint),
      composite(clear, tint),
      composite(bottomInnerStrokeColor, tint),
      composite(bottomOuterStrokeColor, tint),
    };
    float[] positions = {0f, borderRatio, 0.5f, 0.5f, 1f - borderRatio, 1f};
    return new LinearGradient(0, rect.top, 0, rect.bottom, colors, positions, Shader.TileMode.CLAMP);
  }

  /** {@code foreground} drawn over {@code background}, by their alphas. */
  private static int composite(int foreground, int background) {
    int bgAlpha = Color.alpha(background);
    int fgAlpha = Color.alpha(foreground);
    int a = 0xFF - (0xFF - bgAlpha) * (0xFF - fgAlpha) / 0xFF;
    if (a == 0) {
      return 0;
    }
    int r = (0xFF * Color.red(foreground) * fgAlpha + Color.red(background) * bgAlpha * (0xFF - fgAlpha)) / (a * 0xFF);
    int g = (0xFF * Color.green(foreground) * fgAlpha + Color.green(background) * bgAlpha * (0xFF - fgAlpha)) / (a * 0xFF);
    int b = (0xFF * Color.blue(foreground) * fgAlpha + Color.blue(background) * bgAlpha * (0xFF - fgAlpha)) / (a * 0xFF);
    return Color.argb(a, r, g, b);
  }
}
