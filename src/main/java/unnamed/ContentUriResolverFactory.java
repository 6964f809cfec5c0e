package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Creates a new ContentUriResolver on every get(). Any caching is left to whoever wraps this
 * factory.
 */
public final class ContentUriResolverFactory implements Factory {
    private lym<EntryDatabase> accountProvider;
    private lym<DocumentIdCrypter> resourceProvider;
    private lym<DocumentSafNodeFactory> cacheProvider;
    private lym<DocumentModule2> moduleProvider;
    private lym<EntryRepository<EntrySpec>> entrySpecProvider;

    public ContentUriResolverFactory(lym<EntryDatabase> accountProvider, lym<DocumentIdCrypter> resourceProvider, lym<DocumentSafNodeFactory> cacheProvider, lym<DocumentModule2> moduleProvider, lym<EntryRepository<EntrySpec>> entrySpecProvider) {
        this.accountProvider = accountProvider;
        this.resourceProvider = resourceProvider;
        this.cacheProvider = cacheProvider;
        this.moduleProvider = moduleProvider;
        this.entrySpecProvider = entrySpecProvider;
    }

    /**
     * Static entry point that takes the same five providers as the constructor.
     */
    public static Factory<ContentUriResolver> create(lym<EntryDatabase> accountProvider, lym<DocumentIdCrypter> resourceProvider, lym<DocumentSafNodeFactory> cacheProvider, lym<DocumentModule2> moduleProvider, lym<EntryRepository<EntrySpec>> entrySpecProvider) {
        return new ContentUriResolverFactory(accountProvider, resourceProvider, cacheProvider, moduleProvider, entrySpecProvider);
    }

    @Override
    public final Object get() {
        return new ContentUriResolver(this.accountProvider.get(), this.resourceProvider.get(), this.cacheProvider.get(), this.moduleProvider.get(), this.entrySpecProvider.get());
    }
}
