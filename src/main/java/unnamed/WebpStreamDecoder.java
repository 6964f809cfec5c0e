/*
 * Re-encodes WebP response bodies before they reach the image decoder. It reads the body into a
 * buffer and decodes it into a pooled ARGB_8888 bitmap. It then returns a JPEG of that bitmap, or
 * the original WebP bytes when options are set and any sampled pixel is not fully opaque. Only
 * responses whose content type contains image/webp are transformed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Color;

import com.google.android.webp.WebpDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WebpStreamDecoder implements HttpExecutorDataFetcher.Callback {

    private static Config decodeConfig = Config.ARGB_8888;
    private Context context;

    /**
     * When null, opacity is not checked and every image becomes a JPEG.
     */
    private Options options;

    public static final class Options {
    }

    public WebpStreamDecoder(Context context, Options options) {
        if (context == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.context = context;
        this.options = options;
    }

    @Override
    public final InputStream transformStream(InputStream inputStream) throws IOException {
        // The whole stream is read into memory, and the input is closed once it is buffered.
        ByteBuffer fromStream = ByteBufferUtil.fromStream(inputStream);
        inputStream.close();
        // The mark lets the buffer be rewound to its start if the original bytes are returned.
        fromStream.mark();
        WebpDecoder.Config config = WebpDecoder.getConfig(fromStream);
        if (config == null) {
            throw new IOException("Invalid WebP data received");
        }
        BitmapPool bitmapPool = GlobalPools.get(this.context).bitmapPool;
        // The pooled bitmap is returned to the pool on each exit below.
        Bitmap bitmap = bitmapPool.get(config.width, config.height, decodeConfig);
        if (!WebpDecoder.decodeInto(fromStream, bitmap)) {
            bitmapPool.put(bitmap);
            throw new IOException("Failed to decode byte buffer as Webp.");
        }
        // Seven pixels are checked: the four corners, the points a quarter and three quarters
        // along the diagonal, and the centre. For a 100x80 image these are (0,0), (99,0), (0,79),
        // (99,79), (25,20), (75,60) and (50,40).
        if (this.options != null) {
            // Sampled pixels decide whether the image is opaque; non-opaque images keep the WebP bytes.
            boolean isOpaque = Color.alpha(bitmap.getPixel(0, 0)) == 255
                    && Color.alpha(bitmap.getPixel(bitmap.getWidth() - 1, 0)) == 255
                    && Color.alpha(bitmap.getPixel(0, bitmap.getHeight() - 1)) == 255
                    && Color.alpha(bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1)) == 255
                    && Color.alpha(bitmap.getPixel(bitmap.getWidth() / 4, bitmap.getHeight() / 4)) == 255
                    && Color.alpha(bitmap.getPixel((bitmap.getWidth() * 3) / 4, (bitmap.getHeight() * 3) / 4)) == 255
                    && Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)) == 255;
            if (!isOpaque) {
                bitmapPool.put(bitmap);
                fromStream.reset();
                if (fromStream == null) {
                    throw new NullPointerException();
                }
                return new ByteBufferInputStream(fromStream);
            }
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(65536);
        // Quality 95 JPEG; the 64 KiB starting buffer grows as needed for larger output.
        bitmap.compress(CompressFormat.JPEG, 95, byteArrayOutputStream);
        bitmapPool.put(bitmap);
        return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
    }

    @Override
    public final boolean acceptsResponse(YahResponse response) {
        // The match ignores case and is a substring test, so a type such as image/WebP also
        // matches.
        return response.getContentType().toLowerCase().contains("image/webp");
    }
}
