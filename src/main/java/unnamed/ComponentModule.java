/*
 * Empty singleton-scoped type with an injectable no-argument constructor.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ComponentModule {
    @Inject
    public ComponentModule() {
    }
}
