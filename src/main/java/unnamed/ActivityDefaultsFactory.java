/*
 * Creates a new ActivityDefaults on each get call; the FactoryModule passed to the constructor is
 * not kept.
 */
package unnamed;

import dagger.internal.Factory;

public final class ActivityDefaultsFactory implements Factory {
    public ActivityDefaultsFactory(FactoryModule module) {}

    @Override
    public final Object get() {
        return (ActivityDefaults) new ActivityDefaults();
    }
}
