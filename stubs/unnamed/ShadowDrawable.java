// Stand-in for the design library's ShadowDrawableWrapper: a drawable with a soft shadow under it, as a floating action button draws before elevation.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a shadow {@code currentShadowSize} deep around the wrapped drawable (a rounded shape of
 * the given corner radius), shifted down as light from above would cast it, then the drawable.
 * The padding leaves room for the largest shadow ({@code maxShadowSize}); {@code padCorners} adds
 * room for the corners too.
 */
public class ShadowDrawable extends WrappedDrawable {
  private static final double COS_45 = Math.cos(Math.toRadians(45));
  private static final float SHADOW_MULTIPLIER = 1.5f;
  private static final float SHADOW_TOP_SCALE = 0.25f;
  private static final float SHADOW_BOTTOM_SCALE = 1f;
  private static final int SHADOW_START_COLOR = 0x44000000;
  private static final int SHADOW_END_COLOR = 0x00000000;

  private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  private final RectF contentBounds = new RectF();
  private final float cornerRadius;
  public float currentShadowSize = -1;
  public float maxShadowSize;
  private float shadowSize;
  public boolean padCorners = true;
  /** Degrees the shadow is turned by (the button's rotation undone, so it stays below). */
  public float rotation;
  private boolean dirty = true;

  public ShadowDrawable(Context context, Drawable content, float radius, float shadowSize, float maxShadowSize) {
    super(content);
    this.cornerRadius = Math.round(radius);
    setShadowSize(shadowSize, maxShadowSize);
  }

  /** Sizes are rounded down to an even number of pixels; the shadow cannot exceed its maximum. */
  public final void setShadowSize(float shadowSize, float maxShadowSize) {
    if (shadowSize < 0f || maxShadowSize < 0f) {
      throw new IllegalArgumentException("invalid shadow size");
    }
    shadowSize = toEven(shadowSize);
    maxShadowSize = toEven(maxShadowSize);
    if (shadowSize > maxShadowSize) {
      shadowSize = maxShadowSize;
    }
    if (currentShadowSize == shadowSize && this.maxShadowSize == maxShadowSize) {
      return;
    }
    currentShadowSize = shadowSize;
    this.maxShadowSize = maxShadowSize;
    this.shadowSize = Math.round(shadowSize * SHADOW_MULTIPLIER);
    dirty = true;
    invalidateSelf();
  }

  private static int toEven(float value) {
    int i = Math.round(value);
    return (i % 2 == 1) ? i - 1 : i;
  }

  @Override
  public boolean getPadding(Rect padding) {
    int vertical = (int) Math.ceil(verticalPadding(maxShadowSize, cornerRadius, padCorners));
    int horizontal = (int) Math.ceil(horizontalPadding(maxShadowSize, cornerRadius, padCorners));
    padding.set(horizontal, vertical, horizontal, vertical);
    return true;
  }

  static float verticalPadding(float maxShadowSize, float cornerRadius, boolean padCorners) {
    return padCorners
        ? (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius)
        : maxShadowSize * SHADOW_MULTIPLIER;
  }

  static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean padCorners) {
    return padCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    dirty = true;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    if (dirty) {
      float vertical = maxShadowSize * SHADOW_MULTIPLIER;
      contentBounds.set(bounds.left + maxShadowSize, bounds.top + vertical,
          bounds.right - maxShadowSize, bounds.bottom - vertical);
      float radius = Math.max(contentBounds.width(), contentBounds.height()) / 2f + shadowSize;
      if (radius > 0 && shadowSize > 0) {
        float start = Math.max(0f, Math.min(1f, 1f - shadowSize / radius));
        shadowPaint.setShader(new RadialGradient(contentBounds.centerX(), contentBounds.centerY(), radius,
            new int[] {SHADOW_START_COLOR, SHADOW_START_COLOR, SHADOW_END_COLOR},
            new float[] {0f, start, 1f}, Shader.TileMode.CLAMP));
      } else {
        shadowPaint.setShader(null);
      }
      drawable.setBounds((int) contentBounds.left, (int) contentBounds.top,
          (int) contentBounds.right, (int) contentBounds.bottom);
      dirty = false;
    }
    if (shadowSize > 0) {
      int saved = canvas.save();
      canvas.rotate(rotation, contentBounds.centerX(), contentBounds.centerY());
      // The shadow is cast below the shape: moved down by a share of its size.
      canvas.translate(0, shadowSize * (SHADOW_BOTTOM_SCALE - SHADOW_TOP_SCALE) / 2f);
      RectF shadow = new RectF(contentBounds);
      shadow.inset(-shadowSize, -shadowSize);
      float radius = cornerRadius + shadowSize;
      canvas.drawRoundRect(shadow, radius, radius, shadowPaint);
      canvas.restoreToCount(saved);
    }
    super.draw(canvas);
  }
}
