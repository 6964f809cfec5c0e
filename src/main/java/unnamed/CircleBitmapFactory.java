package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;

/**
 * Draws the icon with id mainIconId over a colored circle, returned as a Bitmap.
 */
public final class CircleBitmapFactory {

  // If supported, draw an oval behind the main icon.
  public static Bitmap createCircleBitmap(Resources resources, int mainIconId) {
    // Before API 21 the raw decoded icon is returned unchanged, with no circle drawn.
    Bitmap mainIcon = BitmapFactory.decodeResource(resources, mainIconId);
    Bitmap icon;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      int height = (int) resources.getDimension(android.R.dimen.notification_large_icon_height);
      int width = (int) resources.getDimension(android.R.dimen.notification_large_icon_width);
      int color = resources.getColor(R.color.D24317);
      OvalShape oval = new OvalShape();
      oval.resize(width, height);

      // Draw oval
      Paint paint = new Paint();
      paint.setColor(color);
      Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(overlay);
      oval.draw(canvas, paint);

      // Draw bitmap centered in the oval
      float x = (width - mainIcon.getWidth()) / 2f;
      float y = (height - mainIcon.getHeight()) / 2f;
      if (x < 0 || y < 0) {
        // If there is not enough space for the bitmap, scale it to fill the oval's bounds.
        Rect source = new Rect(0, 0, mainIcon.getWidth(), mainIcon.getHeight());
        Rect dest = new Rect(0, 0, width, height);
        canvas.drawBitmap(mainIcon, source, dest, null);
      } else {
        canvas.drawBitmap(mainIcon, x, y, null);
      }

      icon = overlay;
    } else {
      icon = mainIcon;
    }
    return icon;
  }
}
