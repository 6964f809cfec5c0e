/*
 * Dagger factory that builds a new CommonFlowSupplier, and with it a new executor, on every get,
 * from the provided optional.
 */
package unnamed;

import dagger.internal.Factory;

public final class CommonFlowSupplierFactory implements Factory {
    private Provider<Optional<HelpCardProvider>> supplierProvider;

    public CommonFlowSupplierFactory(Provider<Optional<HelpCardProvider>> provider2) {
        this.supplierProvider = provider2;
    }

    @Override
    public final Object get() {
        return new CommonFlowSupplier(this.supplierProvider.get());
    }
}
