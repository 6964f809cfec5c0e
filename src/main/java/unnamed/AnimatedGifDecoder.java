/*
 * Turns GIF bytes into a native image resource. The wrapped GIF decoder parses the buffer, and its
 * frame loader's source bytes are tagged as an animated GIF pixel payload. That payload is then
 * wrapped in a pool-backed bitmap. Whether a buffer is accepted is left to the wrapped decoder.
 */
package unnamed;

import com.google.android.libraries.docs.images.ImageType;
import com.google.android.libraries.docs.images.data.RawPixelData;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class AnimatedGifDecoder implements ResourceDecoder {

    private BitmapPool bitmapPool;

    private ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;

    public AnimatedGifDecoder(BitmapPool bitmapPool, ResourceDecoder<ByteBuffer, GifDrawable> resourceDecoder) {
        // Only the pool is checked here; a null GIF decoder is accepted but fails on the first
        // decode or handles call.
        if (bitmapPool == null) {
            throw new NullPointerException();
        }
        this.bitmapPool = bitmapPool;
        this.gifDecoder = resourceDecoder;
    }

    @Override
    public final Resource2 decode(Object obj, int width, int height, DecodeOptions decodeOptions) throws IOException {
        // Inputs that are not a ByteBuffer fail here with a ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        Resource2 decode = this.gifDecoder.decode(byteBuffer, width, height, decodeOptions);
        NativeImageResource nativeResource;
        // A null result from the GIF decoder yields null, with nothing to recycle.
        if (decode == null) {
            nativeResource = null;
        } else {
            RawPixelData pixelData = RawPixelData.a(((GifDrawable) decode.get()).state.frameLoader.sourceData, ImageType.ANIMATED_GIF);
            // The GIF resource is recycled only after its source bytes were read, since the pixel
            // data is built from them.
            decode.recycle();
            nativeResource = new NativeImageResource(new PixelDataBitmap(this.bitmapPool, pixelData));
        }
        return nativeResource;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions decodeOptions) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return this.gifDecoder.handles(byteBuffer, decodeOptions);
    }
}
