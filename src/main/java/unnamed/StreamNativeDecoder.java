/*
 * Decodes an InputStream into a NativeImageResource. The wrapped decoder yields a Bitmap resource,
 * its bitmap becomes RawPixelData, the intermediate resource is recycled, and the data is wrapped
 * in a PixelDataBitmap backed by this decoder's pool. The untyped entry points cast the source to
 * InputStream before delegating, so a source of another type throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.docs.images.data.RawPixelData;

import java.io.IOException;
import java.io.InputStream;

/**
 * A ResourceDecoder which wraps another ResourceDecoder with input of type InputStream, and
 * converts the Bitmap result of that ResourceDecoder into a NativeImageResource.
 */
public final class StreamNativeDecoder implements ResourceDecoder {
  private BitmapPool bitmapPool;

  private ResourceDecoder<InputStream, Bitmap> decoder;

  public StreamNativeDecoder(
      BitmapPool bitmapPool, ResourceDecoder<InputStream, Bitmap> decoder) {
    // Only the pool is checked for null; the wrapped decoder is accepted as given.
    if (bitmapPool == null) {
      throw new NullPointerException();
    }
    this.bitmapPool = bitmapPool;
    this.decoder = decoder;
  }

  @Override
  public final Resource2 decode(Object source, int width, int height, DecodeOptions options) throws IOException {
    return decode((InputStream) source, width, height, options);
  }

  private Resource2 decode(InputStream source, int width, int height, DecodeOptions options) throws IOException {
    Resource2 decoding =
        decoder.decode(source, width, height, options);
    // No decoded resource means no native resource, so null is passed through.
    if (decoding == null) {
      return null;
    }
    RawPixelData pixelData = RawPixelData.fromBitmap((Bitmap) decoding.get());
    // Recycling waits until RawPixelData has been built from the bitmap.
    decoding.recycle();
    return new NativeImageResource(new PixelDataBitmap(bitmapPool, pixelData));
  }

  @Override
  public final boolean handles(Object source, DecodeOptions options)
      throws IOException {
    return handles((InputStream) source, options);
  }

  private boolean handles(InputStream source, DecodeOptions options)
      throws IOException {
    return decoder.handles(source, options);
  }
}
