/*
 * Wraps one non-null string as a value key. The constructor rejects null, and equality and hash
 * code depend only on that string, so keys built from equal strings are interchangeable in maps
 * and sets.
 */
package unnamed;

import java.util.Arrays;

public final class ContentKey {
    public final String key;

    public ContentKey(String key2) {
        if (key2 == null) {
            throw new NullPointerException();
        }
        this.key = key2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ContentKey)) {
            return false;
        }
        String otherKey = ((ContentKey) obj).key;
        String ownKey = this.key;
        if (otherKey != ownKey && (otherKey == null || !otherKey.equals(ownKey))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key});
    }
}
