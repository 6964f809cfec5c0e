package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory that builds new components from the three providers on each get().
 */
public final class ControllerFactoryHolderFactory implements Factory {
    private lym<ControllerFactoryImpl> factoryProvider;
    private lym<BinaryFileSyncableFactory> configProvider;
    private lym<EntryIdentity> sessionProvider;

    public ControllerFactoryHolderFactory(lym<ControllerFactoryImpl> factoryProvider, lym<BinaryFileSyncableFactory> configProvider, lym<EntryIdentity> sessionProvider) {
        this.factoryProvider = factoryProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        return new SyncOperationComponents(this.factoryProvider.get(), this.configProvider.get(), this.sessionProvider.get());
    }
}
