// Stand-in for Glide's ImageHeaderParserUtils: asks each header parser for a stream's format.
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Format detection over several parsers; the stream is left where it was. */
public final class ImageHeaderParserUtils {
  private static final int MARK_LIMIT = 5 * 1024 * 1024;

  private ImageHeaderParserUtils() {}

  /** The first known format a parser reports, else UNKNOWN. */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
      InputStream is, ArrayPool arrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new BufferedInputStream(is);
    }
    is.mark(MARK_LIMIT);
    for (ImageHeaderParser parser : parsers) {
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
