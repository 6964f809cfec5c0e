/*
 * Injectable holder for one mutable HashSet of strings, empty when constructed.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public final class StringSetHolder {
    public final Set<String> values = new HashSet<>();

    @Inject
    public StringSetHolder() {
    }
}
