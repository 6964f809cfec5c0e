/*
 * Decodes a ByteBuffer into a NativeImageResource in four steps. The wrapped decoder produces a
 * Bitmap resource, and that bitmap is turned into RawPixelData. The intermediate resource is then
 * recycled, and the data is wrapped in a PixelDataBitmap that uses this decoder's pool. The
 * untyped decode and handles entry points cast the source to ByteBuffer, so a source of any other
 * type throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.docs.images.data.RawPixelData;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A ResourceDecoder which wraps another ResourceDecoder with input of type ByteBuffer, and
 * converts the Bitmap result of that ResourceDecoder into a NativeImageResource.
 */
public final class ByteBufferNativeDecoder
    implements ResourceDecoder {
  private BitmapPool bitmapPool;

  private ResourceDecoder<ByteBuffer, Bitmap> decoder;

  public ByteBufferNativeDecoder(
      BitmapPool bitmapPool, ResourceDecoder<ByteBuffer, Bitmap> decoder) {
    // Only the pool is checked for null here; the wrapped decoder is stored without a check.
    if (bitmapPool == null) {
      throw new NullPointerException();
    }
    this.bitmapPool = bitmapPool;
    this.decoder = decoder;
  }

  @Override
  public final Resource2 decode(Object source, int width, int height, DecodeOptions options) throws IOException {
    return decode((ByteBuffer) source, width, height, options);
  }

  private Resource2 decode(ByteBuffer source, int width, int height, DecodeOptions options) throws IOException {
    Resource2 decoding = decoder.decode(source, width, height, options);
    // Null from the wrapped decoder is returned unchanged.
    if (decoding == null) {
      return null;
    }
    RawPixelData pixelData = RawPixelData.fromBitmap((Bitmap) decoding.get());
    decoding.recycle();
    return new NativeImageResource(new PixelDataBitmap(bitmapPool, pixelData));
  }

  @Override
  public final boolean handles(Object source, DecodeOptions options)
      throws IOException {
    return handles((ByteBuffer) source, options);
  }

  private boolean handles(ByteBuffer source, DecodeOptions options)
      throws IOException {
    return decoder.handles(source, options);
  }
}
