// Stand-in for Guava's BaseEncoding (relocated into unnamed as Base64Codec): the standard base64 alphabet, with padding.
package unnamed;

import java.util.Base64;

public final class Base64Codec {
  /** The standard base64 encoding (RFC 4648). */
  public static final Base64Codec BASE64 = new Base64Codec();

  private Base64Codec() {}

  /** The bytes that {@code chars} encode; characters outside the alphabet are an IllegalArgumentException. */
  public byte[] decode(CharSequence chars) {
    return Base64.getDecoder().decode(chars.toString());
  }

  /** The base64 text of {@code bytes}. */
  public String encode(byte[] bytes) {
    return Base64.getEncoder().encodeToString(bytes);
  }
}
