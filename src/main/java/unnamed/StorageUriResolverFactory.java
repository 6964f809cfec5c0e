/*
 * Dagger factory for DocumentUriResolver. Each get call asks the provider for a ContentUriResolver
 * and wraps it in a new resolver, and the static create method returns a new factory for a given
 * provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class StorageUriResolverFactory implements Factory {
    private Provider<ContentUriResolver> storeProvider;

    public StorageUriResolverFactory(Provider<ContentUriResolver> storeProvider2) {
        this.storeProvider = storeProvider2;
    }

    public static Factory<DocumentUriResolver> create(Provider<ContentUriResolver> storeProvider2) {
        return new StorageUriResolverFactory(storeProvider2);
    }

    @Override
    public final Object get() {
        return new DocumentUriResolver(this.storeProvider.get());
    }
}
