package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory that resolves the editor through ShinyContentMigrator.selectProvider, passing
 * lazy handles so the migrator and loader are only built if the selection needs them.
 */
public final class ContentEntryEditorFactory implements Factory {
    private lym<ShinyContentMigrator> moduleProvider;
    private lym<SearchEntryLoader> searchEntryLoaderProvider;
    private lym<kut<Lazy<ContentEntryEditor>>> editorsProvider;

    public ContentEntryEditorFactory(lym<ShinyContentMigrator> provider,
                                     lym<SearchEntryLoader> provider2, lym<kut<Lazy<ContentEntryEditor>>> provider3) {
        this.moduleProvider = provider;
        this.searchEntryLoaderProvider = provider2;
        this.editorsProvider = provider3;
    }

    @Override
    public final Object get() {
        // DoubleCheck wraps each provider so that repeated Lazy.get calls return one memoized
        // instance.
        Lazy moduleLazy = DoubleCheck.b(moduleProvider);
        Lazy searchEntryLoaderLazy = DoubleCheck.b(searchEntryLoaderProvider);
        ContentEntryEditor editor = ShinyContentMigrator.selectProvider(moduleLazy, editorsProvider.get(),
                searchEntryLoaderLazy);
        // A null result from selectProvider is rejected, because the binding is not declared
        // nullable.
        if (editor != null) {
            return editor;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
