/*
 * Dagger factory that builds a new SyncOperationComponents on each get() from three stored
 * providers, reading each provider once per call in constructor-argument order.
 */
package unnamed;

import dagger.internal.Factory;

public final class ControllerFactoryHolderFactory implements Factory {
    private Provider<ControllerFactoryImpl> factoryProvider;
    private Provider<BinaryFileSyncableFactory> configProvider;
    private Provider<EntryIdentity> sessionProvider;

    public ControllerFactoryHolderFactory(Provider<ControllerFactoryImpl> factoryProvider, Provider<BinaryFileSyncableFactory> configProvider, Provider<EntryIdentity> sessionProvider) {
        this.factoryProvider = factoryProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here; any sharing of the three values depends on how the providers are
        // scoped.
        return new SyncOperationComponents(this.factoryProvider.get(), this.configProvider.get(), this.sessionProvider.get());
    }
}
