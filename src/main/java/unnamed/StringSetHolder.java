package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts empty; each instance has its own set.
 */
public final class StringSetHolder {
    public final Set<String> values = new HashSet<>();

    @lyl
    public StringSetHolder() {
    }
}
