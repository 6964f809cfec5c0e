// Stand-in for the Primes library's event-name hasher: a stable 64-bit hash of a metric's event name, sent in place of the name.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EventNameHasher {

  private EventNameHasher() {
  }

  /** The hash of the name (the first 8 bytes of its MD5, big-endian); null for no name. */
  public static Long hash(String eventName) {
    if (eventName == null) {
      return null;
    }
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(eventName.getBytes(StandardCharsets.UTF_8));
      long hash = 0;
      for (int i = 0; i < 8; i++) {
        hash = (hash << 8) | (digest[i] & 0xff);
      }
      return hash;
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
