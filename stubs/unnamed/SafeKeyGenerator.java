// Stand-in for Glide's SafeKeyGenerator: turns a cache key into a name safe for a file.
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.WeakHashMap;

/** Names each key by the hex SHA-256 of the bytes the key adds to a digest; names are remembered. */
public final class SafeKeyGenerator {
  private final Map<DataKey, String> names = new WeakHashMap<>();

  public String getSafeKey(DataKey key) {
    synchronized (names) {
      String name = names.get(key);
      if (name != null) {
        return name;
      }
    }
    String name;
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      key.updateDiskCacheKey(digest);
      StringBuilder hex = new StringBuilder();
      for (byte b : digest.digest()) {
        hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
      }
      name = hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    synchronized (names) {
      names.put(key, name);
    }
    return name;
  }
}
