package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Detects whether an image file in the GIF format is animated, by checking that its first
 * application extension, found before any graphic control extension, is the NETSCAPE2.0 one.
 */
public final class AnimatedGifDetector {

  private static byte[] GIF_SIGNATURE = {71, 73, 70};
  private static byte[] NETSCAPE_ID = {
    78, 69, 84, 83, 67, 65, 80, 69, 50, 46, 48 };

  /**
   * Consumes bytes from the stream and does not reset it. Any read failure or truncation gives
   * false.
   */
  public static boolean isAnimatedGif(InputStream inputStream) {
    try {
      // Verify the GIF signature.
      byte[] signature = new byte[GIF_SIGNATURE.length];
      if (inputStream.read(signature) != GIF_SIGNATURE.length
          || !Arrays.equals(signature, GIF_SIGNATURE)) {
        return false;
      }

      // Skip version, width and height.
      if (inputStream.skip(7) != 7) {
        return false;
      }

      int flags = inputStream.read();
      if (flags == -1) {
        return false;
      }
      boolean hasGlobalColoring = (flags & 128) != 0;
      // The low 3 bits encode the table size as 2^(n+1). For example, n=7 gives 256 colors, 768
      // bytes.
      int globalColors = 2 << (flags & 7);

      // Skip background color and aspect ratio.
      if (inputStream.skip(2) != 2) {
        return false;
      }

      // If the image has global colors, skip them.
      if (hasGlobalColoring) {
        // Skip may return fewer bytes than asked even before end of stream, and that case is
        // treated here as not animated.
        if (inputStream.skip(globalColors * 3) != globalColors * 3) {
          return false;
        }
      }

      // Walk the extension blocks until an application or graphic control extension is found.
      while (true) {
        final int variant = inputStream.read();
        if (variant != 33) {
          // Not an extension block.
          return false;
        }
        int frameType = inputStream.read();
        if (frameType == -1) {
          return false;
        }
        switch (frameType) {
          case 255 :
            // Application extension.
            int blockLength = inputStream.read();
            // The application extension block must be exactly NETSCAPE_ID.length (11) bytes long.
            if (blockLength != NETSCAPE_ID.length) {
              return false;
            }
            byte[] data = new byte[blockLength];
            if (inputStream.read(data) != blockLength) {
              return false;
            }
            return Arrays.equals(data, NETSCAPE_ID);
          case 249 :
            // Graphic control extension.
            return false;
          default:
            // Skip all other extensions and blocks.
            for (int extensionLength = inputStream.read();
                ;
                extensionLength = inputStream.read()) {
              if (extensionLength == -1) {
                return false;
              }
              if (inputStream.skip(extensionLength) != extensionLength) {
                return false;
              }
              // A zero-length sub-block ends the extension. Its length byte was already read, and
              // skip(0) succeeds.
              if (extensionLength <= 0) {
                break;
              }
            }
            continue;
        }
      }
    } catch (IOException e) {
      // Ignore.
    }

    return false;
  }
}
