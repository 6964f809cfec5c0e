/*
 * Dagger factory that builds a new ThumbnailFileFetcher on every get() call using the provided
 * fetcher factory, so each instance lazily builds and keeps its own fetcher.
 */
package unnamed;

import com.google.android.apps.docs.utils.thumbnails.ChainedImageDownloadFetcher;

import dagger.internal.Factory;

public final class ThumbnailFileFetcherFactory implements Factory {
    private Provider<ChainedImageDownloadFetcher.Factory> fetcherFactoryProvider;

    public ThumbnailFileFetcherFactory(Provider<ChainedImageDownloadFetcher.Factory> fetcherFactoryProvider) {
        this.fetcherFactoryProvider = fetcherFactoryProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new ThumbnailFileFetcher(this.fetcherFactoryProvider.get());
    }
}
