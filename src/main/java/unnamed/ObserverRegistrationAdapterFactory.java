/*
 * Provider adapter that creates a new ObserverRegistrationAdapter on each get. Here the host
 * provider comes first, matching the adapter's constructor, which is the reverse of
 * LifecycleComponentsFactory's order.
 */
package unnamed;

import dagger.internal.Factory;

public final class ObserverRegistrationAdapterFactory implements Factory {
    private Provider<LifecycleHost> callbackProvider;
    private Provider<ConstrainedEventBus> registryProvider;

    public ObserverRegistrationAdapterFactory(Provider<LifecycleHost> provider, Provider<ConstrainedEventBus> registryProvider2) {
        this.callbackProvider = provider;
        this.registryProvider = registryProvider2;
    }

    @Override
    public final Object get() {
        return new ObserverRegistrationAdapter(this.callbackProvider.get(), this.registryProvider.get());
    }
}
