/*
 * Provides the AccountChangeListener binding by returning, on each get(), the
 * AppIndexingAccountChangeListener from the wrapped provider. A null from the provider throws
 * NullPointerException, because the binding is not nullable.
 */
package unnamed;

import dagger.internal.Factory;

public final class IndexerProviderFactory implements Factory<AccountChangeListener> {
    private Provider<AppIndexingAccountChangeListener> moduleProvider;

    public IndexerProviderFactory(Provider<AppIndexingAccountChangeListener> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public final AccountChangeListener get() {
        AccountChangeListener listener = this.moduleProvider.get();
        if (listener == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        } else {
            return listener;
        }
    }
}
