/*
 * Dagger factory that builds a new ContentUriResolver on every get(), pulling each of the five
 * dependencies from its provider at that moment.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class ContentUriResolverFactory implements Factory {
    /**
     * Providers are kept rather than their values, so whether each get() receives fresh or shared
     * instances is decided by the providers.
     */
    private Provider<EntryDatabase> accountProvider;
    private Provider<DocumentIdCrypter> resourceProvider;
    private Provider<DocumentSafNodeFactory> cacheProvider;
    private Provider<DocumentModule2> moduleProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;

    public ContentUriResolverFactory(Provider<EntryDatabase> accountProvider, Provider<DocumentIdCrypter> resourceProvider, Provider<DocumentSafNodeFactory> cacheProvider, Provider<DocumentModule2> moduleProvider, Provider<EntryRepository<EntrySpec>> entrySpecProvider) {
        this.accountProvider = accountProvider;
        this.resourceProvider = resourceProvider;
        this.cacheProvider = cacheProvider;
        this.moduleProvider = moduleProvider;
        this.entrySpecProvider = entrySpecProvider;
    }

    /**
     * Static entry point equivalent to the constructor, returning the factory typed as
     * Factory<ContentUriResolver>.
     */
    public static Factory<ContentUriResolver> create(Provider<EntryDatabase> accountProvider, Provider<DocumentIdCrypter> resourceProvider, Provider<DocumentSafNodeFactory> cacheProvider, Provider<DocumentModule2> moduleProvider, Provider<EntryRepository<EntrySpec>> entrySpecProvider) {
        return new ContentUriResolverFactory(accountProvider, resourceProvider, cacheProvider, moduleProvider, entrySpecProvider);
    }

    @Override
    public final Object get() {
        // Providers are called in constructor-argument order; a null entry repository makes the
        // resolver constructor throw.
        return new ContentUriResolver(this.accountProvider.get(), this.resourceProvider.get(), this.cacheProvider.get(), this.moduleProvider.get(), this.entrySpecProvider.get());
    }
}
