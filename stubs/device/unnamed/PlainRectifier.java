// Stand-in for the scanner's native rectifier library: shadows of its native methods.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.bionics.scanner.rectifier.ImageData;
import com.google.bionics.scanner.rectifier.ImageEnhancement;
import com.google.bionics.scanner.rectifier.QuadDetector;
import com.google.bionics.scanner.rectifier.Quadrilateral;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The rectifier's native methods, for a host without the library: the page found in a frame is the
 * whole frame, rectifying it keeps its pixels (scaled down where asked), and no enhancement is
 * applied (each call answers {@link ImageEnhancement.Method#NONE}). Registered with its package
 * instrumented in robolectric.properties, so the start and every test have it.
 */
public final class PlainRectifier {
  private PlainRectifier() {}

  /** The whole frame, as the quad of a frame of that size. */
  static Quadrilateral wholeFrame(int width, int height) {
    return new Quadrilateral(new float[] {0, 0, width, 0, width, height, 0, height}, width, height);
  }

  /** Finds the page in a camera frame or a stored picture. */
  @Implements(QuadDetector.class)
  public static final class Detector {
    @Implementation
    public static Quadrilateral extractQuads(ImageData imageData) {
      return wholeFrame(imageData.width, imageData.height);
    }

    @Implementation
    public static Quadrilateral extractQuadsInFile(String inputFileName, int maxOutputSize) {
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(inputFileName, bounds);
      return bounds.outWidth <= 0 ? null : wholeFrame(bounds.outWidth, bounds.outHeight);
    }
  }

  /** Cuts a page out of a picture: the whole picture. */
  @Implements(Quadrilateral.class)
  public static final class Rectifier {
    @Implementation
    public ImageEnhancement.Method rectifyJpeg(String inFilename, String outFilename,
        ImageEnhancement.Method method, int quality) {
      Bitmap bitmap = BitmapFactory.decodeFile(inFilename);
      if (bitmap == null) {
        return null;
      }
      try (OutputStream out = new FileOutputStream(outFilename)) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
      } catch (IOException e) {
        return null;
      }
      return ImageEnhancement.Method.NONE;
    }

    /** The picture scaled down by the factor, as RGBA bytes. */
    @Implementation
    public ImageData rectifyDownsampledJpeg(String imagePath, int order,
        ImageEnhancement.Method method) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = order;
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
      ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
      bitmap.copyPixelsToBuffer(pixels);
      return new ImageData(pixels.array(), 0, bitmap.getWidth(), bitmap.getHeight(),
          ImageEnhancement.Method.NONE);
    }
  }

  /** Enhances a stored page: keeps it as it is. */
  @Implements(ImageEnhancement.class)
  public static final class Enhancer {
    @Implementation
    public static ImageEnhancement.Method enhanceFile(String inputFileName, String outputFileName,
        ImageEnhancement.Method method) throws IOException {
      Files.copy(Paths.get(inputFileName), Paths.get(outputFileName),
          java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      return ImageEnhancement.Method.NONE;
    }
  }
}
