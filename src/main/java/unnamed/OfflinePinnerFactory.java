/*
 * Dagger factory whose get first asks the ChangeStore provider and then builds a new OfflinePinner
 * from the context and batch-queue providers. The ChangeStore is not passed to the pinner.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class OfflinePinnerFactory implements Factory {
    public OfflinePinnerFactory(Provider<ChangeStore> dependencyProvider, Provider<Context> contextProvider, Provider<BatchOperationQueue> pinManagerProvider) {
        this.dependencyProvider = dependencyProvider;
        this.contextProvider = contextProvider;
        this.pinManagerProvider = pinManagerProvider;
    }

    @Override
    public final Object get() {
        this.dependencyProvider.get();
        return new OfflinePinner(this.contextProvider.get(), this.pinManagerProvider.get());
    }

    private Provider<ChangeStore> dependencyProvider;
    private Provider<Context> contextProvider;
    private Provider<BatchOperationQueue> pinManagerProvider;
}
