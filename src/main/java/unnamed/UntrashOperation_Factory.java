/*
 * Dagger factory whose get builds a new ShareOperationFactory from the stored OperationManager
 * provider on each call.
 */
package unnamed;

import dagger.internal.Factory;

public final class UntrashOperation_Factory implements Factory {
    private Provider<OperationManager> managerProvider;

    public UntrashOperation_Factory(Provider<OperationManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public final Object get() {
        return new ShareOperationFactory(this.managerProvider);
    }
}
