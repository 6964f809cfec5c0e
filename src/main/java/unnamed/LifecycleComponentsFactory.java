/*
 * Provider adapter that builds a new LifecycleComponents on each get from the registry and host
 * providers, in the constructor's argument order.
 */
package unnamed;

import dagger.internal.Factory;

public final class LifecycleComponentsFactory implements Factory {
    private Provider<LifecycleHost> callbackProvider;
    private Provider<ConstrainedEventBus> registryProvider;

    public LifecycleComponentsFactory(Provider<ConstrainedEventBus> registryProvider2, Provider<LifecycleHost> provider) {
        this.registryProvider = registryProvider2;
        this.callbackProvider = provider;
    }

    @Override
    public final Object get() {
        return new LifecycleComponents(this.registryProvider.get(), this.callbackProvider.get());
    }
}
