/*
 * Dagger factory that builds a new StarOperationFactory around the same OperationManager provider
 * on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class StarOperationFactory_Factory implements Factory {
    private Provider<OperationManager> dispatcherProvider;

    public StarOperationFactory_Factory(Provider<OperationManager> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        return new StarOperationFactory(this.dispatcherProvider);
    }
}
