/*
 * Injectable class with no fields or methods beyond its empty constructor.
 */
package unnamed;

import javax.inject.Inject;

public final class PinModule {
    @Inject
    public PinModule() {
    }
}
