/*
 * Dagger factory that constructs a SearchEntryLoader from a SearchStateLoader, an EntryRepository
 * of EntrySpec and a ContentResolverHelper. It runs the members injector on the loader before
 * returning it, and creates a new loader on each get().
 */
package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchEntryLoaderFactory implements Factory {
    private MembersInjector<SearchEntryLoader> membersInjector;
    private Provider<SearchStateLoader> searchStateLoaderProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
    private Provider<ContentResolverHelper> evmProvider;

    public SearchEntryLoaderFactory(MembersInjector<SearchEntryLoader> membersInjector2, Provider<SearchStateLoader> provider, Provider<EntryRepository<EntrySpec>> provider2, Provider<ContentResolverHelper> provider3) {
        this.membersInjector = membersInjector2;
        this.searchStateLoaderProvider = provider;
        this.entrySpecStoreProvider = provider2;
        this.evmProvider = provider3;
    }

    @Override
    public final Object get() {
        MembersInjector<SearchEntryLoader> membersInjector2 = this.membersInjector;
        SearchEntryLoader searchEntryLoader = new SearchEntryLoader(this.searchStateLoaderProvider.get(), this.entrySpecStoreProvider.get(), this.evmProvider.get());
        // Injection runs after the constructor, so injected members are filled in on an object
        // whose constructor dependencies are already set.
        membersInjector2.injectMembers(searchEntryLoader);
        return searchEntryLoader;
    }
}
