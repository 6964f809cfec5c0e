package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DocumentContentLoaderFactory implements Factory {
    private lym<ContentCache> cacheProvider;
    private lym<EntryRepository<EntrySpec>> entrySpecProvider;
    private lym<ExportLinkProvider> guardProvider;
    private MembersInjector<DocumentContentLoader> membersInjector;
    private lym<FileMultiplexAllocator> allocatorProvider;
    private lym<ThumbnailFetcher2.ThumbnailFetcherCreator> paramsProvider;

    public DocumentContentLoaderFactory(MembersInjector<DocumentContentLoader> membersInjector, lym<ThumbnailFetcher2.ThumbnailFetcherCreator> paramsProvider, lym<ExportLinkProvider> guardProvider, lym<EntryRepository<EntrySpec>> entrySpecProvider, lym<ContentCache> cacheProvider, lym<FileMultiplexAllocator> allocatorProvider) {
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
        DocumentContentLoader instance = new DocumentContentLoader(this.paramsProvider.get(), this.guardProvider.get(), this.entrySpecProvider.get(), this.cacheProvider.get(), this.allocatorProvider.get());
        membersInjector.injectMembers(instance);
        return (DocumentContentLoader) instance;
    }
}
