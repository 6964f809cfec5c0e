/*
 * Dagger factory that keeps twelve providers and builds a new EntryAdapterDelegateFactory from
 * them on each get call. It never calls any provider itself; it hands all twelve on unchanged, so
 * values are resolved only by whatever the created factory does with them. The result is typed as
 * Object, so the caller casts it.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;

import dagger.internal.Factory;

public final class DocListEntryViewHolderFactory implements Factory<Object> {
    /**
     * Set once in the constructor and never reassigned; each one is passed straight through to the
     * created factory.
     */
    private Provider<Context> contextProvider;
    private Provider<DocListEntrySyncState> syncStateProvider;
    private Provider<KindNameMatcher> kindNameMatcherProvider;
    private Provider<EntryListItemFactory> entryListItemFactoryProvider;
    private Provider<SharedWithMeChecker> sharedWithMeCheckerProvider;
    private Provider<DocEntryHighlighter> highlighterProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<FolderColorResolver> folderColorResolverProvider;
    private Provider<UnifiedActionsHandler> unifiedActionsHandlerProvider;
    private Provider<SelectionItemProvider> selectionItemProvider;
    private Provider<SelectionViewState.ViewHolder.ItemDependencies> itemDependenciesProvider;
    private Provider<ThumbnailImageHolder.ThumbnailViewCreator> thumbnailViewCreatorProvider;

    @Override
    public final Object get() {
        // Each call returns a fresh instance with no caching, so two calls give two distinct
        // delegate factories that share the same providers.
        return new EntryAdapterDelegateFactory(this.contextProvider, this.syncStateProvider, this.kindNameMatcherProvider, this.entryListItemFactoryProvider, this.sharedWithMeCheckerProvider, this.highlighterProvider, this.featureCheckerProvider, this.folderColorResolverProvider, this.unifiedActionsHandlerProvider, this.selectionItemProvider, this.itemDependenciesProvider, this.thumbnailViewCreatorProvider);
    }

    /**
     * Argument order must match the order the EntryAdapterDelegateFactory constructor expects; swapping two
     * providers of the same generic type would still compile.
     */
    public DocListEntryViewHolderFactory(Provider<Context> contextProvider, Provider<DocListEntrySyncState> syncStateProvider, Provider<KindNameMatcher> kindNameMatcherProvider, Provider<EntryListItemFactory> entryListItemFactoryProvider, Provider<SharedWithMeChecker> sharedWithMeCheckerProvider, Provider<DocEntryHighlighter> highlighterProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<FolderColorResolver> folderColorResolverProvider, Provider<UnifiedActionsHandler> unifiedActionsHandlerProvider, Provider<SelectionItemProvider> selectionItemProvider, Provider<SelectionViewState.ViewHolder.ItemDependencies> itemDependenciesProvider, Provider<ThumbnailImageHolder.ThumbnailViewCreator> thumbnailViewCreatorProvider) {
        // No null checks are made here, so a null provider reaches the created factory as it is.
        this.contextProvider = contextProvider;
        this.syncStateProvider = syncStateProvider;
        this.kindNameMatcherProvider = kindNameMatcherProvider;
        this.entryListItemFactoryProvider = entryListItemFactoryProvider;
        this.sharedWithMeCheckerProvider = sharedWithMeCheckerProvider;
        this.highlighterProvider = highlighterProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.folderColorResolverProvider = folderColorResolverProvider;
        this.unifiedActionsHandlerProvider = unifiedActionsHandlerProvider;
        this.selectionItemProvider = selectionItemProvider;
        this.itemDependenciesProvider = itemDependenciesProvider;
        this.thumbnailViewCreatorProvider = thumbnailViewCreatorProvider;
    }
}
