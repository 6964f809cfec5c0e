// Stand-in for Glide's ImageHeaderParser: tells an image's format from its first bytes.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

/** Reads the start of an image stream and says which format it holds. */
public interface ImageHeaderParser {

  /** The formats told apart; WEBP_A is a WebP image with an alpha channel. */
  enum ImageType {
    GIF,
    JPEG,
    PNG,
    WEBP,
    WEBP_A,
    UNKNOWN
  }

  ImageType getType(InputStream is) throws IOException;
}
