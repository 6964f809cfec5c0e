/*
 * Formats the count once, measures its text bounds with the configured paint, and reuses those
 * bounds as the intrinsic size and for vertical centering. Alpha and color filter changes go to
 * the same paint and invalidate the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;
import android.text.TextPaint;

/**
 * Draws a count, capped at 99, as white text centered in its bounds.
 */
public final class CountBadgeDrawable extends Drawable {
  private String countText;

  private TextPaint textPaint = new TextPaint();
  private Rect textBounds = new Rect();

  public CountBadgeDrawable(int itemCount, float textSize) {
    // Counts above 99 show as 99, and smaller values, including zero and negatives, are printed as
    // they are: 150 gives 99 and -3 gives -3.
    if (itemCount > 99) {
      countText = "99";
    } else {
      countText = Integer.toString(itemCount);
    }

    textPaint.setTextSize(textSize);
    textPaint.setColor(0xffffffff);
    textPaint.setTextAlign(Paint.Align.CENTER);

    textPaint.setAntiAlias(true);
    textPaint.setDither(true);

    String text = countText;
    // Measured once; the text never changes afterwards, so the cached bounds stay valid.
    textBounds.setEmpty();
    textPaint.getTextBounds(text, 0, text.length(), textBounds);
  }

  @Override
  public final void draw(Canvas canvas) {
    Rect bounds = getBounds();
    // Nothing is drawn for empty bounds or a fully transparent paint.
    if (bounds.isEmpty()
        || textPaint.getAlpha() == 0
        || countText == null) {
      return;
    }
    // drawText puts the baseline at y, so adding half the text height moves the glyphs down around
    // the center; a center of 20 and a height of 11 give a baseline of 25.
    canvas.drawText(
        countText,
        bounds.centerX(),
        bounds.centerY() + textBounds.height() / 2,
        textPaint);
  }

  @Override
  public final ConstantState getConstantState() {
    return new CountBadgeConstantState(this);
  }

  @Override
  public final int getOpacity() {
    return textPaint.bgColor != 0 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
  }

  @Override
  public final void setAlpha(int alpha) {
    int oldAlpha = textPaint.getAlpha();
    // Invalidates only when the alpha actually changes.
    if (alpha != oldAlpha) {
      textPaint.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
    textPaint.setColorFilter(cf);
    invalidateSelf();
  }

  @Override
  public final int getIntrinsicWidth() {
    return textBounds.width();
  }

  @Override
  public final int getIntrinsicHeight() {
    return textBounds.height();
  }
}
