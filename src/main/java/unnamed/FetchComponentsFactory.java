package unnamed;

import dagger.internal.Factory;

/**
 * Injection factory that builds fresh fetch components, pulling each dependency from its provider
 * on every get call.
 */
public final class FetchComponentsFactory implements Factory {
    private Provider2<ThumbnailBitmapCache.Builder> fetcherProvider;
    private Provider2<ContactPhotoLoader> cacheProvider;

    public FetchComponentsFactory(Provider2<ThumbnailBitmapCache.Builder> fetcherProvider, Provider2<ContactPhotoLoader> cacheProvider) {
        this.fetcherProvider = fetcherProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        return new FetchRouter.FetchComponents(this.fetcherProvider.get(), this.cacheProvider.get());
    }
}
