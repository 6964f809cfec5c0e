/*
 * Returns the provided DataStoreConfig on each get. It throws NullPointerException rather than
 * return null, so a missing value fails at the point it is requested.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullProvidesFactory implements Factory {
    private Provider<DataStoreConfig> valueProvider;

    public NonNullProvidesFactory(Provider<DataStoreConfig> valueProvider) {
        this.valueProvider = valueProvider;
    }

    @Override
    public final Object get() {
        DataStoreConfig config = this.valueProvider.get();
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        return config;
    }
}
