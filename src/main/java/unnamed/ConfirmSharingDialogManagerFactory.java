/*
 * Dagger factory that builds a new ConfirmSharingDialogManager on each get() from the step set,
 * host and registry; because the constructor sorts the steps, a duplicate ordinal makes get()
 * throw IllegalArgumentException.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public final class ConfirmSharingDialogManagerFactory implements Factory {
    private Provider<HostActivity> provider;
    private Provider<ListenerRegistry> listenerRegistryProvider;
    private Provider<Set<ConfirmSharingDialogManager.ConfirmStep>> stepsProvider;

    public ConfirmSharingDialogManagerFactory(Provider<Set<ConfirmSharingDialogManager.ConfirmStep>> stepsProvider, Provider<HostActivity> provider, Provider<ListenerRegistry> listenerRegistryProvider) {
        this.stepsProvider = stepsProvider;
        this.provider = provider;
        this.listenerRegistryProvider = listenerRegistryProvider;
    }

    @Override
    public final Object get() {
        // The raw Set cast only satisfies the constructor's parameter type.
        return new ConfirmSharingDialogManager((Set) this.stepsProvider.get(), this.provider.get(), this.listenerRegistryProvider.get());
    }
}
