/*
 * Dagger factory that builds a SelectionActionRunner on each get from its four providers, passing
 * the batch queue, context, entry policy and trash flags in the constructor's order. Every get
 * asks each provider again, so nothing is cached here.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class SelectionActionRunnerFactory implements Factory<SelectionActionRunner> {
    private Provider<Context> contextProvider;
    private Provider<BatchOperationQueue> dispatcherProvider;
    private Provider<DefaultEntryActionPolicy> entryCheckerProvider;
    private Provider<TrashOptionManager> featureFlagsProvider;

    public SelectionActionRunnerFactory(Provider<BatchOperationQueue> dispatcherProvider, Provider<Context> contextProvider, Provider<DefaultEntryActionPolicy> entryCheckerProvider, Provider<TrashOptionManager> featureFlagsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
        this.entryCheckerProvider = entryCheckerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public final SelectionActionRunner get() {
        return new SelectionActionRunner(this.dispatcherProvider.get(), this.contextProvider.get(), this.entryCheckerProvider.get(), this.featureFlagsProvider.get());
    }
}
