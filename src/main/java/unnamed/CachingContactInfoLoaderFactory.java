/*
 * Dagger factory that hands out the loader from its provider and throws NullPointerException
 * instead of returning null.
 */
package unnamed;

import dagger.internal.Factory;

public final class CachingContactInfoLoaderFactory implements Factory {

    private Provider<CachingContactInfoLoader> loaderProvider;

    public CachingContactInfoLoaderFactory(Provider<CachingContactInfoLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        CachingContactInfoLoader cachingContactInfoLoader = this.loaderProvider.get();
        // A null from the provider is rejected here, so callers get an exception rather than null.
        if (cachingContactInfoLoader == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        return cachingContactInfoLoader;
    }
}
