/*
 * Builds a new EntryRegistryBinding on every get call, taking a value from each provider at that
 * moment, the runner first and then the registry. Whether those values are shared instances
 * depends on the providers, not on this factory.
 */
package unnamed;

import dagger.internal.Factory;

public final class EntryRegistryBindingFactory implements Factory {
    private Provider<AsyncTaskRunner> accountManagerProvider;
    private Provider<EntryListenerRegistry> registryProvider;

    public EntryRegistryBindingFactory(Provider<AsyncTaskRunner> accountManagerProvider,
            Provider<EntryListenerRegistry> registryProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public final Object get() {
        return new EntryRegistryBinding(this.accountManagerProvider.get(), this.registryProvider.get());
    }
}
