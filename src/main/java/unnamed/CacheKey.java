/*
 * Identifies a cached image by a string plus a width and height. equals and hashCode serve
 * in-memory lookups, and the digest serves the disk cache.
 */
package unnamed;

import com.google.android.libraries.docs.images.Dimension;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Cache key made of a string and a dimension.
 */
public final class CacheKey implements DataKey {
    private String key;
    private Dimension dimension;

    /**
     * Both parts are required, so the null branches in equals never apply to a key built here.
     */
    public CacheKey(String str, Dimension dimension2) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.key = str;
        if (dimension2 == null) {
            throw new NullPointerException();
        }
        this.dimension = dimension2;
    }

    // Calculates the digest for the given key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Encodes width then height as two big-endian 4-byte ints, so a 64x48 dimension gives 00
        // 00 00 40 00 00 00 30.
        byte[] array = ByteBuffer.allocate(8).putInt(this.dimension.width).putInt(this.dimension.height).array();
        // The key bytes go first and the dimension second. Changing that order would change every
        // digest, so existing disk entries would stop matching.
        messageDigest.update(this.key.getBytes(CHARSET));
        messageDigest.update(array);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) object;
        return (this.key == cacheKey.key || (this.key != null && this.key.equals(cacheKey.key))) && (this.dimension == cacheKey.dimension || (this.dimension != null && this.dimension.equals(cacheKey.dimension)));
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, this.dimension});
    }
}
