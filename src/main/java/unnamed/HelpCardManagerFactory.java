/*
 * Dagger factory that builds a new HelpCardManager on each get from the provided title holder and
 * flow supplier.
 */
package unnamed;

import dagger.internal.Factory;

public final class HelpCardManagerFactory implements Factory {
    private Provider<HelpCardManager.TitleHolder> titleHolderProvider;
    private Provider<CommonFlowSupplier> supplierProvider;
    private Provider<HelpCardStore> storeProvider;

    public HelpCardManagerFactory(Provider<HelpCardManager.TitleHolder> provider2, Provider<CommonFlowSupplier> provider22, Provider<HelpCardStore> provider23) {
        this.titleHolderProvider = provider2;
        this.supplierProvider = provider22;
        this.storeProvider = provider23;
    }

    @Override
    public final Object get() {
        // The providers are called in this order: title holder, supplier, store; any side effects
        // of obtaining them happen in that order.
        HelpCardManager.TitleHolder titleHolder = this.titleHolderProvider.get();
        CommonFlowSupplier commonFlowSupplier = this.supplierProvider.get();
        this.storeProvider.get();
        HelpCardManager helpCardManager = new HelpCardManager(titleHolder, commonFlowSupplier);
        return helpCardManager;
    }
}
