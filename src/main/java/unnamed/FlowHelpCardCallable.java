/*
 * Task run on the supplier's executor that asks the optional provider for a help card.
 */
package unnamed;

import java.util.concurrent.Callable;

final class FlowHelpCardCallable implements Callable {
    private CommonFlowSupplier supplier;

    FlowHelpCardCallable(CommonFlowSupplier commonFlowSupplier, EntriesFilter entriesFilter, String str) {
        this.supplier = commonFlowSupplier;
    }

    @Override
    public final Object call() {
        CommonFlowSupplier commonFlowSupplier = this.supplier;
        // An absent provider yields null, which the load callback passes on as "no card".
        return commonFlowSupplier.helpCardProvider.isPresent() ? commonFlowSupplier.helpCardProvider.get().get() : null;
    }
}
