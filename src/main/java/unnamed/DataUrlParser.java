/*
 * Parses a "data:" URL into a success flag, an optional media type string and the decoded payload
 * bytes. The text after the prefix is split at its first divider character into a media part and a
 * data part. A trailing ";base64" on the media part selects Base64 decoding; otherwise the data is
 * URL-unescaped and encoded as US-ASCII bytes. Any malformed piece returns an invalid DecodeResult
 * with null type and data instead of throwing.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class DataUrlParser {

  static DecodeResultBase parseDataUrl(String dataUrl) {
    if (!dataUrl.startsWith("data:")) {
      return new DecodeResult(false, null, null);
    }

    String rest = dataUrl.substring(5);
    // Only the first divider splits the string; later ones stay inside the data part.
    int urlDivider = rest.indexOf(44);
    if (urlDivider == -1) {
      return new DecodeResult(false, null, null);
    }

    String mediaTypeAndEncoding = rest.substring(0, urlDivider);
    String data = rest.substring(urlDivider + 1);
    boolean is64Encoded = mediaTypeAndEncoding.endsWith(";base64");
    if (is64Encoded) {
      // Removes the seven-character ";base64" suffix. For example, "text/plain;base64" becomes
      // "text/plain".
      mediaTypeAndEncoding = mediaTypeAndEncoding.substring(0, -7 + mediaTypeAndEncoding.length());
    }

    byte[] decodedData;
    MimeType mimeType;

    try {
      // An empty media part, as in "data:,abc", leaves mimeType null; the payload is still
      // decoded.
      mimeType = mediaTypeAndEncoding.length() > 0 ? MimeType.parse(mediaTypeAndEncoding) : null;
    } catch (IllegalArgumentException e) {
      return new DecodeResult(false, null, null);
    }

    if (is64Encoded) {
      try {
        decodedData = Base64Codec.BASE64.decode(data);
      } catch (IllegalArgumentException e) {
        return new DecodeResult(false, null, null);
      }
    } else {
      try {
        // URLDecoder also turns '+' into a space and throws IllegalArgumentException on a
        // malformed percent escape.
        String dataWithHttpEscapes = URLDecoder.decode(data, "US-ASCII");
        decodedData = dataWithHttpEscapes.getBytes("US-ASCII");
      } catch (UnsupportedEncodingException | IllegalArgumentException e) {
        return new DecodeResult(false, null, null);
      }
    }

    // The media type is rebuilt as type + "/" + subtype from the parsed MimeType.
    return new DecodeResult(true, mimeType != null ? new StringBuilder(1 + String.valueOf(mimeType.type).length() + String.valueOf(mimeType.subtype).length()).append(mimeType.type).append("/").append(mimeType.subtype).toString() : null, new DataSource2.ByteArraySource(decodedData));
  }

  /**
   * Read-only view of a parse outcome. DecodeResult is the concrete holder.
   */
  static abstract class DecodeResultBase {

    abstract boolean isValidDataUrl();

    abstract String getMimeType();

    abstract DataSource2 getData();
  }
}
