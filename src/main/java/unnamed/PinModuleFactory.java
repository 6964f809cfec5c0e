/*
 * Dagger factory that requests the batch queue and then returns a new PinModule on each get.
 */
package unnamed;

import dagger.internal.Factory;

public final class PinModuleFactory implements Factory {
    public PinModuleFactory(Provider<BatchOperationQueue> pinManagerProvider) {
        this.pinManagerProvider = pinManagerProvider;
    }

    @Override
    public final Object get() {
        this.pinManagerProvider.get();
        return new PinModule();
    }

    private Provider<BatchOperationQueue> pinManagerProvider;
}
