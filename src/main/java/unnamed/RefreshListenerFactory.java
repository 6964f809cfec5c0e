/*
 * get asks the provider for a manager and returns the lifecycle listener that the manager built in
 * its constructor. A null listener field throws NullPointerException rather than being provided.
 */
package unnamed;

import dagger.internal.Factory;

public final class RefreshListenerFactory implements Factory {
    private Provider<TrashNavigationManager> managerProvider;

    public RefreshListenerFactory(Provider<TrashNavigationManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public final Object get() {
        LifecycleListener refreshListener = this.managerProvider.get().refreshListener;
        if (refreshListener == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return refreshListener;
    }
}
