/*
 * Empty injectable type with no state, built by its no-argument constructor.
 */
package unnamed;

import javax.inject.Inject;

public final class DefaultConstructed {
    @Inject
    public DefaultConstructed() {
    }
}
