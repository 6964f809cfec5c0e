package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;

public final class HashUtils {

  /**
   * Holds a 128-bit AES key generator, or null if it could not be created.
   */
  public static final class AesKeyHolder {
    public static KeyGenerator keyGenerator = null;

    static {
      try {
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        // Drawing once seeds the generator from the system before the key generator uses it.
        sr.nextLong(); // Trigger it to seed it.
        keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128, sr);
      } catch (NoSuchAlgorithmException e) {}
    }
  }

  /**
   * Returns a SHA1 hash of the input as a hex string.
   */
  public static String sha1Hex(byte[] input) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
      byte[] bytes = messageDigest.digest(input);
      StringBuilder sb = new StringBuilder();
      for (byte b : bytes) {
        Object[] args = new Object[1];
        args[0] = Byte.valueOf(b);
        // Two lowercase hex digits per byte: 20 bytes give 40 characters.
        sb.append(String.format("%02x", args));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      // SHA1 is expected on every platform, so absence is treated as fatal.
      throw new RuntimeException(e);
    }
  }
}
