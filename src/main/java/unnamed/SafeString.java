package unnamed;

import java.util.Arrays;

/**
 * Wrapper value class that just wraps a java.lang.String but guarantees that
 * it's not null, such that equals works and such.
 */
public final class SafeString {
    public final String value;

    public SafeString(String value) {
        // Null becomes "", so equals never sees null and new SafeString(null) equals new
        // SafeString("").
        if (value == null) {
            value = "";
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SafeString
                && value.equals(((SafeString) other).value);
    }

    @Override
    public final int hashCode() {
        // Hashes the single value so it agrees with equals.
        return Arrays.hashCode(new Object[] { value });
    }

    @Override
    public final String toString() {
        return value;
    }
}
