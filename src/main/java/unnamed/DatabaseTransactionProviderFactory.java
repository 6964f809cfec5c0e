package unnamed;

import dagger.internal.Factory;

/**
 * Exposes the injected DatabaseInstance as a DatabaseTransaction; the cast fails if the instance does
 * not implement it.
 */
public final class DatabaseTransactionProviderFactory implements Factory {
    private Provider<DatabaseInstance> provider;

    public DatabaseTransactionProviderFactory(Provider<DatabaseInstance> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        DatabaseInstance database = this.provider.get();
        if (database == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return (DatabaseTransaction) database;
    }
}
