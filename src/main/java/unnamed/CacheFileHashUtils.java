package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

/** Hashing for cache file names: a shared random source and a hex digest of a string. */
public final class CacheFileHashUtils {
  public static final Random random = new SecureRandom();

  private CacheFileHashUtils() {}

  /** Returns a hex SHA1 digest of the text, safe to use as a file name. */
  public static String hash(String text) {
    return HashUtils.sha1Hex(text.getBytes(StandardCharsets.UTF_8));
  }
}
