package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.docs.images.ImageType;

import java.io.File;
import java.io.IOException;

/**
 * Decodes raw image data files into Android {@link Bitmap}s.
 */
public interface ImageDecoder {

  /**
   * Returns new instances of {@link ImageDecoder}.
   */
  public static interface DecoderFactory {
    public ImageDecoder create();
  }

  /**
   * Holds the decoded bitmap, whether the source was animated, and its detected ImageType.
   */
  public static final class DecodeResult {
    public final Bitmap bitmap;
    public final boolean animated;
    public final ImageType type;

    DecodeResult(Bitmap bmp, boolean anim, ImageType type) {
      bitmap = bmp;
      animated = anim;
      this.type = type;
    }
  }

  /**
   * Decodes the given file, using the given {@link BitmapProvider} to create a {@link Bitmap} to
   * decode the file into.
   *
   * @param file the loaded image file
   * @param bitmapProvider the {@link BitmapProvider} to use to get a {@link Bitmap} of a certain
   *        size
   * @return the decode result
   */
  DecodeResult decode(File file, BitmapProvider bitmapProvider) throws IOException;
}
