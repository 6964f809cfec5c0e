// Stand-in for Glide's Key: identifies a loaded item in the caches.
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A cache key; equal keys name the same data and add the same bytes to a digest. */
public interface DataKey {
  Charset CHARSET = Charset.forName("UTF-8");

  /** Adds the bytes that identify this key to the digest of a disk-cache file name. */
  void updateDiskCacheKey(MessageDigest messageDigest);
}
