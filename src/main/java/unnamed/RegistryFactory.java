/*
 * Stateless provider that hands out a new ConstrainedEventBus on every get, through one shared
 * instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class RegistryFactory implements Factory {
    public static final RegistryFactory INSTANCE = new RegistryFactory();

    @Override
    public final Object get() {
        return new ConstrainedEventBus<>();
    }
}
