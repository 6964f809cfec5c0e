/*
 * Decodes an InputStream into a NativeImageResource by running a wrapped GIF decoder and keeping
 * only the first frame of its GifDrawable, stored as RawPixelData tagged ANIMATED_GIF. The public
 * decode and handles methods cast the untyped source to InputStream and forward to private typed
 * overloads that call the wrapped decoder. The pool given to the constructor goes into each
 * PixelDataBitmap this class produces.
 */
package unnamed;

import com.google.android.libraries.docs.images.ImageType;
import com.google.android.libraries.docs.images.data.RawPixelData;

import java.io.IOException;
import java.io.InputStream;

/**
 * A ResourceDecoder which wraps another ResourceDecoder with input of type InputStream, and
 * converts the GifDrawable result of that ResourceDecoder into a NativeImageResource.
 */
public final class AnimatedGifNativeDecoder
    implements ResourceDecoder {
  private BitmapPool bitmapPool;

  private ResourceDecoder<InputStream, GifDrawable> decoder;

  public AnimatedGifNativeDecoder(
      BitmapPool bitmapPool, ResourceDecoder<InputStream, GifDrawable> decoder) {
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
    // A null result from the wrapped decoder is passed through as null, not as an empty resource.
    if (decoding == null) {
      return null;
    }
    RawPixelData pixelData = RawPixelData.fromBitmap(
        ((GifDrawable) decoding.get())
            .state.frameLoader.firstFrame, ImageType.ANIMATED_GIF);
    // The GIF resource is recycled only after its first frame has been read into pixel data.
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
