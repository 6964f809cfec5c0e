package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RetryingThumbnailFetcherFactory implements Factory {
    private MembersInjector<RetryingThumbnailFetcher> membersInjector;
    private lym<FlagStore> configProvider;
    private lym<DocumentContentLoader> contentLoaderProvider;
    private lym<FileMultiplexAllocator> allocatorProvider;

    public RetryingThumbnailFetcherFactory(MembersInjector<RetryingThumbnailFetcher> membersInjector, lym<FlagStore> configProvider, lym<DocumentContentLoader> contentLoaderProvider, lym<FileMultiplexAllocator> allocatorProvider) {
        this.membersInjector = membersInjector;
        this.configProvider = configProvider;
        this.contentLoaderProvider = contentLoaderProvider;
        this.allocatorProvider = allocatorProvider;
    }

    @Override
    public final Object get() {
        MembersInjector<RetryingThumbnailFetcher> membersInjector = this.membersInjector;
        RetryingThumbnailFetcher instance = new RetryingThumbnailFetcher(this.configProvider.get(), this.contentLoaderProvider.get(), this.allocatorProvider.get());
        membersInjector.injectMembers(instance);
        return (RetryingThumbnailFetcher) instance;
    }
}
