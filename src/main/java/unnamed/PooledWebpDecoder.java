package unnamed;

import android.graphics.Bitmap;

import com.google.android.webp.WebpDecoder;

import java.nio.ByteBuffer;

/**
 * Decodes buffered WebP data into a bitmap taken from the pool.
 */
public final class PooledWebpDecoder {
    private final BitmapPool bitmapPool;

    public PooledWebpDecoder(BitmapPool bitmapPool) {
        if (bitmapPool == null) {
            throw new NullPointerException();
        }
        this.bitmapPool = bitmapPool;
    }

    /** Whether the buffer holds a WebP header this decoder can size. */
    public static boolean canDecode(ByteBuffer buffer) {
        return WebpDecoder.getConfig(buffer) != null;
    }

    /** The decoded image, or null when the data can't be decoded; a failed bitmap goes back to the pool. */
    public final Resource2<Bitmap> decode(ByteBuffer buffer) {
        WebpDecoder.Config config = WebpDecoder.getConfig(buffer);
        if (config == null) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(config.width, config.height, Bitmap.Config.ARGB_8888);
        if (!WebpDecoder.decodeInto(buffer, bitmap)) {
            bitmapPool.put(bitmap);
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }
}
