/*
 * Injection factory that pairs a thumbnail cache builder with a contact photo loader in a new
 * FetchComponents holder on every get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class FetchComponentsFactory implements Factory {
    private Provider<ThumbnailBitmapCache.Builder> fetcherProvider;
    private Provider<ContactPhotoLoader> cacheProvider;

    public FetchComponentsFactory(Provider<ThumbnailBitmapCache.Builder> fetcherProvider, Provider<ContactPhotoLoader> cacheProvider) {
        this.fetcherProvider = fetcherProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // The argument order matches the FetchComponents constructor: builder first, then photo
        // loader.
        return new FetchRouter.FetchComponents(this.fetcherProvider.get(), this.cacheProvider.get());
    }
}
