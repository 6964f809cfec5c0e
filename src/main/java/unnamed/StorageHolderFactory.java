/*
 * Dagger factory that wraps the ContentKindResolver from its provider in a new
 * MimeTypeMatcher.StorageHolder on every get().
 */
package unnamed;

import dagger.internal.Factory;

public final class StorageHolderFactory implements Factory {
    private Provider<ContentKindResolver> storageProvider;

    public StorageHolderFactory(Provider<ContentKindResolver> provider) {
        this.storageProvider = provider;
    }

    @Override
    public final Object get() {
        return new MimeTypeMatcher.StorageHolder(this.storageProvider.get());
    }
}
