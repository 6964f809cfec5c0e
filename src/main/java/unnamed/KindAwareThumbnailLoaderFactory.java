/*
 * Dagger factory that creates a new KindAwareThumbnailLoader on each get call. It takes one value
 * from each provider in constructor order and runs member injection on the instance before
 * returning it.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class KindAwareThumbnailLoaderFactory implements Factory {
    private MembersInjector<KindAwareThumbnailLoader> membersInjector;
    /**
     * Supplies the repository used to look up each spec's entry and its kind.
     */
    private Provider<EntryRepository<EntrySpec>> entrySpecs;
    private Provider<FileUriProvider> documentLoaderProvider;
    /**
     * Supplies the packager used for spreadsheet entries.
     */
    private Provider<TrixOfflinePackager> spreadsheetLoaderProvider;
    /**
     * Supplies the retrying fetcher that produces the source file references.
     */
    private Provider<RetryingThumbnailFetcher> fetcherProvider;

    public KindAwareThumbnailLoaderFactory(MembersInjector<KindAwareThumbnailLoader> membersInjector, Provider<EntryRepository<EntrySpec>> entrySpecs, Provider<FileUriProvider> documentLoaderProvider, Provider<TrixOfflinePackager> spreadsheetLoaderProvider, Provider<RetryingThumbnailFetcher> fetcherProvider) {
        this.membersInjector = membersInjector;
        this.entrySpecs = entrySpecs;
        this.documentLoaderProvider = documentLoaderProvider;
        this.spreadsheetLoaderProvider = spreadsheetLoaderProvider;
        this.fetcherProvider = fetcherProvider;
    }

    @Override
    public final Object get() {
        MembersInjector<KindAwareThumbnailLoader> membersInjector = this.membersInjector;
        KindAwareThumbnailLoader instance = new KindAwareThumbnailLoader(this.entrySpecs.get(), this.documentLoaderProvider.get(), this.spreadsheetLoaderProvider.get(), this.fetcherProvider.get());
        // Injection follows the constructor, so injected members are not available inside it.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
