package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A placeholder tile for a person or a name: a square (or circle) in a color picked from the
 * identifier, showing the first letter of the display name. A name that doesn't start with a
 * letter shows the tile alone.
 */
public final class FadeImageDrawable extends Drawable {
  /** The tile colors; the identifier's hash picks one, so one identifier always gets one color. */
  private static final int[] TILE_COLORS = {
      0xFFDB4437, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF4285F4, 0xFF039BE5,
      0xFF0097A7, 0xFF009688, 0xFF0F9D58, 0xFF689F38, 0xFFEF6C00, 0xFFFF5722, 0xFF757575};
  private static final int DEFAULT_COLOR = 0xFF9E9E9E;

  private final Resources resources;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Rect textBounds = new Rect();

  /** The name whose first letter is shown; null shows no letter. */
  public String displayName;
  /** What picks the tile's color, e.g. the person's email or name; null gives a grey tile. */
  public String identifier;
  /** Whether the tile is drawn as a circle rather than a square. */
  public boolean isCircular;
  /** The letter's size as a fraction of the tile's. */
  public float scale = 1.0f;
  /** The kind of contact the tile stands for (1 a person, as the contacts tiles number them). */
  public int contactType = 1;

  public FadeImageDrawable(Resources resources) {
    this.resources = resources;
    paint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    paint.setTextAlign(Paint.Align.CENTER);
  }

  private int tileColor() {
    if (identifier == null || identifier.isEmpty()) {
      return DEFAULT_COLOR;
    }
    return TILE_COLORS[Math.abs(identifier.hashCode() % TILE_COLORS.length)];
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    if (bounds.isEmpty()) {
      return;
    }
    int alpha = paint.getAlpha();
    paint.setColor(tileColor());
    paint.setAlpha(alpha);
    int size = Math.min(bounds.width(), bounds.height());
    if (isCircular) {
      canvas.drawCircle(bounds.centerX(), bounds.centerY(), size / 2f, paint);
    } else {
      canvas.drawRect(bounds, paint);
    }
    if (displayName != null && !displayName.isEmpty()
        && Character.isLetter(displayName.codePointAt(0))) {
      String letter = new String(Character.toChars(displayName.codePointAt(0)))
          .toUpperCase(resources.getConfiguration().locale);
      // The letter takes 2/3 of the tile at scale 1.
      paint.setTextSize(size * 0.67f * scale);
      paint.getTextBounds(letter, 0, letter.length(), textBounds);
      paint.setColor(0xFFFFFFFF);
      paint.setAlpha(alpha);
      canvas.drawText(letter, bounds.centerX(), bounds.centerY() + textBounds.height() / 2f, paint);
    }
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
