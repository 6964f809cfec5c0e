/*
 * Glide-style decoder for WebP input streams. handles sniffs the stream header with the given
 * parsers, and decode reads the whole stream into a ByteBuffer for PooledWebpDecoder.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A decoder that decodes WebP images from {@link InputStream}s.
 */
public final class WebpStreamBitmapDecoder implements ResourceDecoder {

    private PooledWebpDecoder webpDecoder;
    private ArrayPool arrayPool;

    private List<ImageHeaderParser> parsers;

    public WebpStreamBitmapDecoder(List<ImageHeaderParser> parsers, PooledWebpDecoder webpDecoder,
            ArrayPool arrayPool) {
        this.parsers = parsers;
        this.webpDecoder = webpDecoder;
        // Only arrayPool is checked for null here; parsers and webpDecoder are stored as given.
        if (arrayPool == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        // The source must be an InputStream, or the cast throws ClassCastException.
        return isWebp((InputStream) source);
    }

    @Override
    public final Resource2 decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        ByteBuffer byteBuffer = ByteBufferUtil.fromStream((InputStream) source);
        // When the buffer is not decodable, null is returned instead of a resource.
        if (PooledWebpDecoder.canDecode(byteBuffer)) {
            return webpDecoder.decode(byteBuffer);
        }
        return null;
    }

    private boolean isWebp(InputStream is) {
        try {
            ImageHeaderParser.ImageType inputStreamType = ImageHeaderParserUtils.getType(parsers, is, arrayPool);
            // Both plain WEBP and WEBP_A, which has alpha, are accepted; every other type,
            // including unknown, returns false.
            return (inputStreamType == ImageHeaderParser.ImageType.WEBP
                    || inputStreamType == ImageHeaderParser.ImageType.WEBP_A);
        } catch (IOException e) {
            // A read error while sniffing is logged only when ERROR logging is enabled for this
            // tag. It then counts as not WebP, so this decoder is skipped instead of failing the
            // load.
            if (Log.isLoggable(WebpStreamBitmapDecoder.class.getSimpleName(), Log.ERROR)) {
                Log.e(WebpStreamBitmapDecoder.class.getSimpleName(), "Error processing media", e);
            }
            return false;
        }
    }
}
