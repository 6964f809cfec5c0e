/*
 * Dagger factory that builds a new SelectedEntryTracker on each get call. It fetches the task
 * runner, path holder and entry registry binding from their providers in constructor order, so
 * every tracker registers itself with the path holder it receives.
 */
package unnamed;

import dagger.internal.Factory;

public final class SelectedEntryTrackerFactory implements Factory {
    private Provider<AsyncTaskRunner> asyncTaskRunnerProvider;
    private Provider<EntryRegistryBinding> entryRegistryBindingProvider;
    private Provider<NavigationPathHolder> navigationPathHolderProvider;

    public SelectedEntryTrackerFactory(Provider<AsyncTaskRunner> provider, Provider<NavigationPathHolder> provider2, Provider<EntryRegistryBinding> provider3) {
        this.asyncTaskRunnerProvider = provider;
        this.navigationPathHolderProvider = provider2;
        this.entryRegistryBindingProvider = provider3;
    }

    @Override
    public final Object get() {
        return new SelectedEntryTracker(this.asyncTaskRunnerProvider.get(), this.navigationPathHolderProvider.get(), this.entryRegistryBindingProvider.get());
    }
}
