/*
 * Dagger factory that returns the ContentEntryEditor picked by ShinyContentMigrator.selectProvider
 * from lazy migrator and loader handles and the optional editor provider.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ContentEntryEditorFactory implements Factory {
    private Provider<ShinyContentMigrator> moduleProvider;
    private Provider<SearchEntryLoader> searchEntryLoaderProvider;
    private Provider<Optional<Lazy<ContentEntryEditor>>> editorsProvider;

    public ContentEntryEditorFactory(Provider<ShinyContentMigrator> provider,
                                     Provider<SearchEntryLoader> provider2, Provider<Optional<Lazy<ContentEntryEditor>>> provider3) {
        this.moduleProvider = provider;
        this.searchEntryLoaderProvider = provider2;
        this.editorsProvider = provider3;
    }

    @Override
    public final Object get() {
        // DoubleCheck.lazy resolves each provider at most once, and only if selectProvider asks
        // for it.
        Lazy moduleLazy = DoubleCheck.lazy(moduleProvider);
        Lazy searchEntryLoaderLazy = DoubleCheck.lazy(searchEntryLoaderProvider);
        ContentEntryEditor editor = ShinyContentMigrator.selectProvider(moduleLazy, editorsProvider.get(),
                searchEntryLoaderLazy);
        if (editor != null) {
            return editor;
        }
        // A null choice is rejected because this binding is not nullable.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
