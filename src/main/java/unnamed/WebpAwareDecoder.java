/*
 * Decodes a file as WebP when its header parses as WebP, filling a bitmap from the provider at the
 * reported size. Otherwise it hands the file to the wrapped FileBitmapDecoder. The factory gives
 * each decoder a new FileBitmapDecoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageType;
import com.google.android.webp.WebpDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class WebpAwareDecoder implements ImageDecoder {
    public final static boolean isAtLeastApi18 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    private FileBitmapDecoder delegate;

    WebpAwareDecoder(FileBitmapDecoder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final DecodeResult decode(File file, BitmapProvider bitmapProvider) throws IOException {
        // The whole file is loaded into a buffer first; the fallback path then reads the file
        // again from disk.
        ByteBuffer buffer = FileBuffers.toByteBuffer(file);
        WebpDecoder.Config config = WebpDecoder.getConfig(buffer);
        if (config != null) {
            // The provider's bitmap is filled in place at the config's width and height, and a
            // false return from decodeInto becomes an IOException.
            Bitmap bitmap = bitmapProvider.decode(new Dimension(config.width, config.height));
            if (!WebpDecoder.decodeInto(buffer, bitmap)) {
                throw new IOException("Failed to decode WebP image");
            }
            // WebP results always carry the flag true and the STATIC type; animated GIF detection
            // happens only on the fallback path.
            return new DecodeResult(bitmap, true, ImageType.STATIC);
        }

        // Not a WebP image: fall back to the regular decoder.
        return delegate.decode(file, bitmapProvider);
    }

    @Singleton
    public static final class WebpDecoderFactory implements ImageDecoder.DecoderFactory {
        @Inject
        WebpDecoderFactory(FileBitmapDecoder.DecoderFactory delegate) {
            if (delegate == null) {
                throw new NullPointerException();
            }
        }

        @Override
        public final ImageDecoder create() {
            // Each decoder gets its own FileBitmapDecoder, and with it its own per-thread buffers.
            return new WebpAwareDecoder(new FileBitmapDecoder());
        }
    }
}
