package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The navigation drawer's foreground behind the status bar: it fills the top {@link #topInset}
 * pixels (the system window inset that {@link WindowInsetsListener} stores) with a dark scrim, so
 * the drawer's content shows below the status bar.
 */
public final class InsetsHolderDrawable extends Drawable {
  /** The height of the status bar area, in pixels. */
  public int topInset;

  private final Paint paint = new Paint();

  public InsetsHolderDrawable() {
    // GUESS: the scrim colour (translucent black).
    paint.setColor(0x33000000);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.top + topInset, paint);
  }

  @Override
  public int getIntrinsicHeight() {
    return topInset;
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
