/*
 * Decodes a bitmap from a source's file descriptors, off the main thread, so that its pixel count
 * stays near a given view area. A first pass reads only the image bounds. A second pass decodes
 * with a power-of-two sample size and then a density ratio that shrinks the image further. A third
 * pass reads the EXIF orientation and rotates the result through ExifRotator. Each step appends a
 * timed note to the stopwatch log, and any exception is noted there before it leaves the method.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.google.android.apps.viewer.client.Dimensions;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.HashSet;

public final class SampledBitmapDecoder {
   /**
   * Attempts to constrain the size of the bitmap decoded from the {@link BitmapSource} to the area
   * of the view dimensions pixels by first decoding only the bounds of the bitmap and then
   * decoding, with {@link BitmapFactory.Options#inSampleSize} and
   * {@link BitmapFactory.Options#inDensity}, at the reduced size.
   *
   * @param backingBitmapDensity the density of the main display for assigning the bitmap density
   *        so that it is drawn at the display's density without scaling
   * @param dimensionsAreaPx the maximum number of pixels that the returned bitmap is permitted to
   *        contain, e.g., view.getWidth() * view.getHeight()
   * @param bitmapSource the bitmap source providing file descriptors to the bitmap data
   * @return decoded bitmap
   * @throws IllegalStateException if called from main thread
   */
  public static Bitmap decodeBitmap(int backingBitmapDensity, long dimensionsAreaPx, Rect contentArea, BitmapSource bitmapSource) {
    if (!MainThreadUtils.isMainThread()) {
       // The first-pass budget is sixteen times the view area, capped by maxBitmapBytes; a quarter
       // of it is the pixel count the sample size aims for.
       long activityContentArea = Math.min(maxBitmapBytes, dimensionsAreaPx * 16L);

      RealtimeStopwatch.CallbackBuilder builder = new RealtimeStopwatch.CallbackBuilder();
      // Collects every descriptor opened across the three passes, so the finally block can reach
      // them.
      HashSet<ParcelFileDescriptor> descriptors = new HashSet();
      Bitmap bitmap;
      try {
        // Get the bounds of the bitmap.
        ParcelFileDescriptor pfd = bitmapSource.getDescriptor();
        descriptors.add(pfd);
        FileDescriptor fd = pfd.getFileDescriptor();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        Dimensions bounds = new Dimensions(options.outWidth, options.outHeight);
        builder.log.append("Got dimensions " + bounds).append(":").append(SystemClock.elapsedRealtime() - builder.timer.startTime).append("; ");

        try {
          // Decode again from a fresh descriptor with fresh options.
          pfd = bitmapSource.getDescriptor();
          descriptors.add(pfd);
          fd = pfd.getFileDescriptor();

          // The density is checked only after the bounds pass has already opened a descriptor.
          if (!(backingBitmapDensity > 1)) {
            throw new IllegalArgumentException(String.format("Screen density should be > 1, not %d", backingBitmapDensity));
          }
          options = new BitmapFactory.Options();
          options.inTargetDensity = backingBitmapDensity;
          // Example: a view area of 1,000,000 gives a budget of 16,000,000 and a target of
          // 4,000,000; a 4000x3000 image gives sqrt(12,000,000 / 4,000,000) ≈ 1.73, which rounds
          // up to 2.
          double sampleEstimate = Math.ceil(Math.sqrt((double) (bounds.width * bounds.height) / (activityContentArea / 4L)));
          int sampleCount = (int) sampleEstimate;
          // Rounds the count up to a power of two: 2 gives 1 << 1 = 2, 3 gives 1 << 2 = 4, and 1
          // gives 1 << 0 = 1.
          options.inSampleSize = 1 << 32 - Integer.numberOfLeadingZeros(sampleCount - 1);

          int pixelWidth = bounds.width / options.inSampleSize;
          int pixelHeight = bounds.height / options.inSampleSize;
          // This second estimate is measured against a quarter of the view area itself. In the
          // example, 2000x1500 is 3,000,000 pixels over 250,000, whose square root ≈ 3.46 rounds
          // up to 4.
          sampleEstimate = Math.ceil(Math.sqrt((double) (pixelWidth * pixelHeight) / (dimensionsAreaPx / 4L)));
          sampleCount = (int) sampleEstimate;
          int bigSide = Math.max(pixelWidth, pixelHeight);
          double areaCost = bigSide / 4096.0;
          // The longer sampled side divided by 4096 and rounded up sets a floor; in the example,
          // 2000 / 4096 rounds up to 1, so 4 stands.
          sampleCount = Math.max(sampleCount, (int) Math.ceil(areaCost));
          // With inDensity set above inTargetDensity, BitmapFactory scales the sampled image down
          // by that ratio, taking 2000x1500 to 500x375 in the example.
          options.inDensity = options.inTargetDensity * sampleCount;

          Bitmap decoded = BitmapFactory.decodeFileDescriptor(fd, null, options);
          bitmap = decoded;
        } catch (OutOfMemoryError err) {
          builder.log.append("OOM").append(":").append(SystemClock.elapsedRealtime() - builder.timer.startTime).append("; ");
          throw new RuntimeException("Not enough memory to decode bitmap " + err);
        }

        if (bitmap == null) {
          builder.log.append("Null bitmap").append(":").append(SystemClock.elapsedRealtime() - builder.timer.startTime).append("; ");
          // This exception is a RuntimeException, so it reaches the outer handler, is logged there
          // and is rethrown as it is.
          throw new NullPointerException("decode bitmap returned null");
        }

        builder.appendFormat("Decoded (%d KB)", new Object[]{bitmap.getByteCount() / 1024});
        int exifOrientation = 0;
        pfd = bitmapSource.getDescriptor();
        descriptors.add(pfd);
        ExifReader exifReader = ExifReader.read(new FileInputStream(pfd.getFileDescriptor()));
        Integer exifRot = null;
        if (exifReader != null) {
          // get some EXIF data
          ExifTag tag = ExifReader.findTag((short)0x0112, exifReader.getTag((short)0x0112, false), false);
          if (tag != null) {
            ByteOrder byteOrder = exifReader.byteOrder;

            boolean outsideTypeRange;
            if (tag.type == 1 || tag.type == 3 || tag.type == 4 || tag.type == 6 || tag.type == 8 || tag.type == 9) {
              outsideTypeRange = true;
            } else {
              outsideTypeRange = false;
            }
            if (outsideTypeRange) {
              exifRot = (Integer)ExifTag.parseValue(tag.value, tag.type, byteOrder);
            }
          }
        }
        // The orientation stays 0 when there is no EXIF data or no tag, or when the tag's type is
        // not one of those listed.
        exifOrientation = exifRot != null ? exifRot : 0;
        boolean noRotationNeeded;
        // Both 0 and 1 mean the bitmap is kept as decoded.
        if (exifOrientation == 0 || exifOrientation == 1) {
          noRotationNeeded = true;
        } else {
          noRotationNeeded = false;
        }
        if (!noRotationNeeded) {
          bitmap = ExifRotator.rotate(bitmap, exifOrientation);
          builder.log.append(String.format("Exif orientation %d handled", exifOrientation)).append(":").append(SystemClock.elapsedRealtime() - builder.timer.startTime).append("; ");
        }

        //if needed, produce the content rectangle accounting for orientation
        if (contentArea != null) {
          boolean normalOrientation;
          if (exifOrientation == 0 || exifOrientation == 1) {
            normalOrientation = true;
          } else {
            normalOrientation = false;
          }
          if (normalOrientation) {
            contentArea.set(0, 0, bounds.width, bounds.height);
          }
        }

        return bitmap;
      } catch (RuntimeException err) {
        Object[] args = new Object[]{err.toString()};
        builder.appendFormat("Exception: %s", args);
        throw err;
      } catch (Exception err) {
        Object[] args = new Object[]{err.toString()};
        builder.appendFormat("Exception: %s", args);
        throw new RuntimeException(err);
      } finally {
        String.format("decodeBitmap: %s", builder);
        boolean needCleanup;
        if (bitmapSource.isSeekable()) {
          needCleanup = false;
        } else {
          needCleanup = true;
        }

        if (!needCleanup) {
          try {
            for (ParcelFileDescriptor descriptor : descriptors) {
              descriptor.close();
            }
          } catch (IOException cause) {
            ViewerErrorLogger.logAndRethrow("Bitmaps", "decodeBitmap#close", cause);
          }
        }
      }
    } else {
      throw new IllegalStateException();
    }
  }

  
  /**
   * Takes the density from the context's display metrics.
   */
  public static Bitmap decodeBitmap(Context context, long i, Rect rect, BitmapSource bitmapSource) {
        return decodeBitmap(context.getResources().getDisplayMetrics().densityDpi, i, rect, bitmapSource);
  }

  /**
   * Capped at a quarter of the maximum heap or 128 MiB, whichever is smaller.
   */
  private static long maxBitmapBytes = Math.min(Runtime.getRuntime().maxMemory() / 4, 128 * 1024 * 1024);

}
