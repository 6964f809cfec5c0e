/*
 * Dagger factory that builds a new RetryingThumbnailFetcher on each get call from the flag store,
 * content loader and allocator providers, then runs member injection on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RetryingThumbnailFetcherFactory implements Factory {
    private MembersInjector<RetryingThumbnailFetcher> membersInjector;
    /**
     * The fetcher's constructor reads its flag from this store, so the value is fixed for each
     * instance created.
     */
    private Provider<FlagStore> configProvider;
    /**
     * Supplies the content loader that the fetcher wraps as its delegate.
     */
    private Provider<DocumentContentLoader> contentLoaderProvider;
    private Provider<FileMultiplexAllocator> allocatorProvider;

    public RetryingThumbnailFetcherFactory(MembersInjector<RetryingThumbnailFetcher> membersInjector, Provider<FlagStore> configProvider, Provider<DocumentContentLoader> contentLoaderProvider, Provider<FileMultiplexAllocator> allocatorProvider) {
        this.membersInjector = membersInjector;
        this.configProvider = configProvider;
        this.contentLoaderProvider = contentLoaderProvider;
        this.allocatorProvider = allocatorProvider;
    }

    @Override
    public final Object get() {
        MembersInjector<RetryingThumbnailFetcher> membersInjector = this.membersInjector;
        RetryingThumbnailFetcher instance = new RetryingThumbnailFetcher(this.configProvider.get(), this.contentLoaderProvider.get(), this.allocatorProvider.get());
        // Injection follows construction, so the constructor cannot rely on injected members.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
