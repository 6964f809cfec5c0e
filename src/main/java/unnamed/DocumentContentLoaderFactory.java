/*
 * Dagger factory that builds a new DocumentContentLoader on every get call. It takes one value
 * from each provider, passes them in the constructor's parameter order, and runs member injection
 * on the instance before returning it.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DocumentContentLoaderFactory implements Factory {
    private Provider<ContentCache> cacheProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
    /**
     * Supplies the ExportLinkProvider that becomes the loader's second constructor argument, used
     * to resolve export Uris.
     */
    private Provider<ExportLinkProvider> guardProvider;
    private MembersInjector<DocumentContentLoader> membersInjector;
    /**
     * Supplies the allocator that the loader passes on to its network downloader.
     */
    private Provider<FileMultiplexAllocator> allocatorProvider;
    /**
     * Supplies the creator whose parts build the loader's network downloader.
     */
    private Provider<NetworkThumbnailDownloader.ThumbnailFetcherCreator> paramsProvider;

    public DocumentContentLoaderFactory(MembersInjector<DocumentContentLoader> membersInjector, Provider<NetworkThumbnailDownloader.ThumbnailFetcherCreator> paramsProvider, Provider<ExportLinkProvider> guardProvider, Provider<EntryRepository<EntrySpec>> entrySpecProvider, Provider<ContentCache> cacheProvider, Provider<FileMultiplexAllocator> allocatorProvider) {
        this.membersInjector = membersInjector;
        this.paramsProvider = paramsProvider;
        this.guardProvider = guardProvider;
        this.entrySpecProvider = entrySpecProvider;
        this.cacheProvider = cacheProvider;
        this.allocatorProvider = allocatorProvider;
    }

    @Override
    public final Object get() {
        MembersInjector<DocumentContentLoader> membersInjector = this.membersInjector;
        // Each get call reads every provider again, so whether values are shared depends on the
        // providers.
        DocumentContentLoader instance = new DocumentContentLoader(this.paramsProvider.get(), this.guardProvider.get(), this.entrySpecProvider.get(), this.cacheProvider.get(), this.allocatorProvider.get());
        // Member injection runs after the constructor, so injected members are not set while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
