package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageType;
import com.google.android.libraries.docs.images.data.RawPixelData;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Supplies bitmaps for decoding thumbnails and converts them to raw pixel data.
 */
@Singleton
public final class ThumbnailBitmapProvider implements BitmapProvider {

  /**
   * Shared by every result of this provider; releasing the last reference calls release() on the
   * pixel data.
   */
  private static ReferenceCounted.Releaser<RawPixelData> releaser =
      new RawPixelDataReleaser();

  // One bitmap cache per thread.
  private ThreadLocal<LoadingCache<Dimension, Bitmap>> bitmapCache;

  /**
   * Resolved once at construction; fills the padding around bitmaps that are smaller than the
   * requested size.
   */
  private int backgroundColor;

  @Inject
  public ThumbnailBitmapProvider(Context context, FlagStore config) {
    this.backgroundColor =
        context.getResources().getColor(R.color.product_default_background_color);
    this.bitmapCache = new BitmapCacheThreadLocal(config);
  }

  /**
   * Hands out the cached per-thread bitmap for this size, so repeated decodes of one size on one
   * thread reuse the same buffer.
   */
  @Override
  public Bitmap decode(Dimension fetchSize) {
    try {
      return bitmapCache.get().get(fetchSize);
    } catch (ExecutionException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Converts a bitmap to raw pixel data.  This involves copying the bitmap into a desired size
   * to simplify subsequent uses of the data.
   *
   * @param fetchSpec specifies the desired size of the result
   * @param bitmap the bitmap to convert
   * @param imageType the type of image represented by the bitmap
   */
  public ReferenceCounted<RawPixelData> toRawPixelData(FetchSpec fetchSpec, Bitmap bitmap,
      ImageType imageType) {
    Dimension desiredDimension = fetchSpec.getDimension();
    // Only bitmaps with exactly the requested width, height and ARGB_8888 config are used as is;
    // anything else is redrawn into a cached buffer.
    if (bitmap.getWidth() != desiredDimension.width
        || bitmap.getHeight() != desiredDimension.height
        || !Bitmap.Config.ARGB_8888.equals(bitmap.getConfig())) {
      // Bitmap isn't in the correct format, so copy it to a format we can handle.
      Bitmap original = bitmap;
      try {
        // The buffer comes from this thread's cache, so its contents are overwritten by the next
        // conversion of the same size on this thread.
        bitmap = bitmapCache.get().get(desiredDimension);
      } catch (ExecutionException e) {
        throw new RuntimeException(e);
      }
      // Centres the original; for a 100x80 target and a 60x40 source both offsets are 20. A larger
      // source gives negative offsets and is cropped.
      int xOffset = (bitmap.getWidth() - original.getWidth()) / 2;
      int yOffset = (bitmap.getHeight() - original.getHeight()) / 2;
      Canvas canvas = new Canvas(bitmap);
      // SRC mode replaces every pixel, wiping whatever an earlier use left in the reused buffer.
      canvas.drawColor(backgroundColor, PorterDuff.Mode.SRC);
      Paint paint = new Paint();
      paint.setFilterBitmap(true);
      canvas.drawBitmap(original, xOffset, yOffset, paint);
    }
    return new ReferenceCounted<RawPixelData>(
        RawPixelData.fromBitmap(bitmap, imageType), releaser);
  }
}
