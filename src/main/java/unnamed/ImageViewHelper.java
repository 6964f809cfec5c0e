/*
 * Fits an ImageView's bitmap into a box by writing a scale-and-translate image matrix. Each public
 * method takes the bitmap from a BitmapDrawable, logs and does nothing for any other drawable, and
 * passes a box size, offset and scale factor to fitMatrix. The box is either the view's measured
 * size or a size given by the caller. The offset is the shared point unless a caller passes its
 * own. An unmeasured view has width or height 0, so fitMatrix leaves the matrix unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

public final class ImageViewHelper {

    /**
     * Nothing in this class changes the shared point, so it stays at (0, 0) and adds no shift.
     */
    private static Point offset;

    static {
        offset = new Point();
    }

    /**
     * Fits the view's bitmap into the view's measured size, centered.
     */
    public static void fitToView(ImageView view) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Point offset = ImageViewHelper.offset;
        Drawable drawable = view.getDrawable();
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            Log.e("ImageViewHelper", "No bitmap ??? ");
        }
        if (bitmap != null) {
            fitMatrix(view, bitmap, width, height, offset, 1f);
        }
    }

    /**
     * Like fitToView, but the fitting scale is multiplied by the given factor.
     */
    public static void fitToViewScaled(ImageView view, float scale) {
        Drawable drawable = view.getDrawable();
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            Log.e("ImageViewHelper", "No bitmap ??? ");
        }
        if (bitmap != null) {
            fitMatrix(view, bitmap,
                    view.getMeasuredWidth(), view.getMeasuredHeight(), offset, scale);
        }
    }

    /**
     * Uses a box given by the caller instead of the view's measured size, for example before
     * layout has run.
     */
    public static void fitToSize(ImageView view, int width, int height) {
        Point offset = ImageViewHelper.offset;
        Drawable drawable = view.getDrawable();
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            Log.e("ImageViewHelper", "No bitmap ??? ");
        }
        if (bitmap != null) {
            fitMatrix(view, bitmap, width, height, offset, 1f);
        }
    }

    /**
     * The offset shifts the centered image by offset.x and offset.y pixels.
     */
    public static void fitToSizeWithOffset(ImageView view, int width, int height, Point offset) {
        Drawable drawable = view.getDrawable();
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            Log.e("ImageViewHelper", "No bitmap ??? ");
        }
        if (bitmap != null) {
            fitMatrix(view, bitmap, width, height, offset, 1f);
        }
    }

    private static void fitMatrix(
            ImageView view,
            Bitmap bitmap,
            int width,
            int height,
            Point offset,
            float scaleMultiplier) {
        float bitmapWidth = (float) bitmap.getWidth();
        float bitmapHeight = (float) bitmap.getHeight();
        // A zero box or an empty bitmap would make the scale zero or infinite, so the matrix is
        // left untouched.
        if (width == 0 || height == 0 || bitmapWidth == 0 || bitmapHeight == 0) {
            Log.w("ImageViewHelper", String.format("Can't fit bitmap (%s, %s) into (%d, %d)",
                    bitmapWidth, bitmapHeight, width, height));
            return;
        }
        // The smaller ratio keeps the whole bitmap inside the box: a 200×100 bitmap in a 400×400
        // box gives min(2, 4) = 2.
        float minScale = Math.min(width / bitmapWidth, height / bitmapHeight);
        // After the multiplier, the scale is clamped to between 1/32 and 16.
        float scale = Math.min(16.0f, Math.max(0.03125f, scaleMultiplier * minScale));
        int scaledWidth = (int) (bitmapWidth * scale);
        int scaledHeight = (int) (bitmapHeight * scale);
        // The centering gap is split evenly and rounded toward zero. In the 200×100 example the
        // image is 400×200, so top is (400 − 200) / 2 = 100 and left is 0, each plus the offset.
        int top = offset.y + (height - scaledHeight) / 2;
        int left = offset.x + (width - scaledWidth) / 2;
        // The view's own matrix is reset and rebuilt. setImageMatrix is then needed for the view
        // to apply it.
        Matrix viewImageMatrix = view.getImageMatrix();
        viewImageMatrix.reset();
        viewImageMatrix.postScale(scale, scale);
        viewImageMatrix.postTranslate(left, top);
        view.setImageMatrix(viewImageMatrix);
        String.format("Matrix scale:%s top:%s left:%s", scale, top, left);
    }

}
