/*
 * Draws a drawable into a bitmap at its intrinsic size, then pastes that bitmap centered onto a
 * new bitmap of the target size that is filled with a background color.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ResourceDrawableComposer {
    /** Renders the drawable centered on a background-filled bitmap of the given size. */
    public static Drawable createPaddedDrawable(Resources resources, Drawable drawable, int backgroundColor, int targetWidth, int targetHeight, int alpha) {
        Bitmap createBitmap;
        // Drawables with no intrinsic size, such as color drawables, are drawn into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(createBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.setFilterBitmap(true);
        drawable.draw(canvas);
        // Offsets are integer halves of the spare space. For example, a 48x48 icon in a 100x60
        // target gets offsets 26 and 6. A target smaller than the icon gives negative offsets,
        // which crop the icon on both sides.
        int width = (targetWidth - createBitmap.getWidth()) / 2;
        int height = (targetHeight - createBitmap.getHeight()) / 2;
        Bitmap paddedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas paddedCanvas = new Canvas(paddedBitmap);
        // SRC mode writes the color as it is, including its alpha, rather than blending it over
        // the empty bitmap.
        paddedCanvas.drawColor(backgroundColor, PorterDuff.Mode.SRC);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        // The alpha applies only to the pasted icon, not to the background.
        paint.setAlpha(alpha);
        drawable.setFilterBitmap(true);
        paddedCanvas.drawBitmap(createBitmap, (float) width, (float) height, paint);
        return new BitmapDrawable(resources, paddedBitmap);
    }
}
