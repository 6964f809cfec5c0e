/*
 * Downloads an entry's content through a client and decodes it into a bitmap of an exact target
 * size. A first pass over the descriptor reads only the image dimensions to choose a sample size,
 * then rewinds it. A second pass decodes the downsampled image and draws it, scaled to cover the
 * target canvas, from the top-left corner. The stream and descriptor are closed on both success
 * and failure, and errors from closing are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.libraries.docs.images.Dimension;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ThumbnailDecoder {
    static {
        // The created instance is discarded right away; this runs once, when the class is
        // initialized.
        new BitmapDecoder();
    }

    public static Bitmap decodeThumbnail(LegacyEntry entry, DocumentPreviewChecker client, Dimension size)
            throws IOException, InterruptedException, ExecutionException {
        // Blocks until the download future completes; a failed download surfaces as
        // ExecutionException before any stream is opened.
        ParcelFileDescriptor descriptor = client.download(entry, ContentKind.DEFAULT).get();
        ParcelFileInputStream inputStream = null;
        Bitmap createBitmap;
        try {
            // Must run before the decoding stream is made, because it reads the descriptor and
            // then rewinds it to the start.
            BitmapFactory.Options options = createSampleOptions(descriptor, size);
            inputStream = new ParcelFileInputStream(descriptor);
            Bitmap decodeStream = BitmapFactory.decodeStream(inputStream, null, options);
            if (decodeStream == null) {
                throw new IOException("Failed to decode image input stream.");
            }
            // The output always has exactly the requested size, whatever the decoded image's
            // aspect ratio.
            createBitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // The larger of the two ratios makes the image cover the whole target and crops the
            // overflow on the right or bottom. For example, a 200x100 decode into 100x100 gives
            // ratios 0.5 and 1.0, so the scale is 1.0: the full height is kept and half the width
            // is cropped.
            float max = Math.max(((float) size.width) / ((float) decodeStream.getWidth()), ((float) size.height) / ((float) decodeStream.getHeight()));
            canvas.scale(max, max);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(decodeStream, 0.0f, 0.0f, paint);
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException e) {
                }
            }
            throw th;
        }
        // On success the same cleanup runs; inputStream is always set by this point.
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
            }
        }
        return createBitmap;
    }

    private static BitmapFactory.Options createSampleOptions(ParcelFileDescriptor pfd, Dimension size) throws IOException {
        InputStream parcelFileInputStream = new ParcelFileInputStream(pfd);
        try {
            Dimension decodeDimensions = BitmapDecoder.decodeDimensions(parcelFileInputStream);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Takes the truncated ratio of source size to target size, with the larger axis
            // winning. A 1000x400 source for a 100x100 target gives 10 and 4, so 10; a source
            // smaller than the target gives 0.
            options.inSampleSize = (int) Math.max(((float) decodeDimensions.width) / ((float) size.width), ((float) decodeDimensions.height) / ((float) size.height));
            // A second stream on the same descriptor rewinds the shared file position for the next reader.
            ParcelFileInputStream rewindStream = new ParcelFileInputStream(pfd);
            try {
                rewindStream.getChannel().position(0);
            } finally {
                try {
                    rewindStream.close();
                } catch (IOException e) {
                }
            }
            return options;
        } finally {
            parcelFileInputStream.close();
        }
    }
}
