// Stand-in for the contacts library's letter-tile avatar: a coloured disc showing the first letter of a name, used until a photo loads.
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class AvatarDrawable extends Drawable {
  private static final int[] TILE_COLORS = {
      0xFFDB4437, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF4285F4, 0xFF039BE5,
      0xFF0097A7, 0xFF009688, 0xFF0F9D58, 0xFF689F38, 0xFFEF6C00, 0xFFFF5722, 0xFF757575};
  private static final int DEFAULT_COLOR = 0xFF9E9E9E;

  /** Name whose first letter is shown; none when null or not starting with a letter. */
  public String displayName;
  /** Picks the tile colour, so one person keeps one colour. */
  public String identifier;
  /** Size of the letter relative to the tile. */
  public float scale = 1.0f;
  /** Kind of contact shown (1 a person, 4 a group). */
  public int contactType = 1;

  private final Resources resources;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Rect textBounds = new Rect();

  public AvatarDrawable(Resources resources) {
    this.resources = resources;
    paint.setTextAlign(Paint.Align.CENTER);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    if (bounds.isEmpty()) {
      return;
    }
    paint.setColor(tileColor());
    float radius = Math.min(bounds.width(), bounds.height()) / 2f;
    canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    if (displayName != null && !displayName.isEmpty() && Character.isLetter(displayName.charAt(0))) {
      String letter = displayName.substring(0, 1).toUpperCase();
      paint.setColor(0xFFFFFFFF);
      paint.setTextSize(radius * scale);
      paint.getTextBounds(letter, 0, 1, textBounds);
      canvas.drawText(letter, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(), paint);
    }
  }

  private int tileColor() {
    if (identifier == null || identifier.isEmpty()) {
      return DEFAULT_COLOR;
    }
    return TILE_COLORS[Math.abs(identifier.hashCode() % TILE_COLORS.length)];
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
    return PixelFormat.OPAQUE;
  }
}
