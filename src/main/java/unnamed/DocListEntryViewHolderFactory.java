package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;

import dagger.internal.Factory;

/**
 * Builds the object returned by get() from twelve providers, and hands the providers on unresolved
 * so each value is fetched later by the created object rather than at construction.
 */
public final class DocListEntryViewHolderFactory implements Factory<Object> {
    private Provider2<Context> contextProvider;
    private Provider2<DocListEntrySyncState> syncStateProvider;
    private Provider2<KindNameMatcher> kindNameMatcherProvider;
    private Provider2<EntryListItemFactory> entryListItemFactoryProvider;
    private Provider2<SharedWithMeChecker> sharedWithMeCheckerProvider;
    private Provider2<DocEntryHighlighter> highlighterProvider;
    private Provider2<FeatureChecker> featureCheckerProvider;
    private Provider2<FolderColorResolver> folderColorResolverProvider;
    private Provider2<UnifiedActionsHandler> unifiedActionsHandlerProvider;
    private Provider2<SelectionItemProvider> selectionItemProvider;
    private Provider2<SelectionViewState.ViewHolder.Dependencies> itemDependenciesProvider;
    private Provider2<ThumbnailView2.Creator> thumbnailViewCreatorProvider;

    @Override
    public final Object get() {
        // A fresh instance on every call; nothing is cached here, so callers that need one shared
        // instance must scope it themselves.
        return new FragmentFactory(this.contextProvider, this.syncStateProvider, this.kindNameMatcherProvider, this.entryListItemFactoryProvider, this.sharedWithMeCheckerProvider, this.highlighterProvider, this.featureCheckerProvider, this.folderColorResolverProvider, this.unifiedActionsHandlerProvider, this.selectionItemProvider, this.itemDependenciesProvider, this.thumbnailViewCreatorProvider);
    }

    /**
     * Argument order must match the order the FragmentFactory constructor expects; swapping two
     * providers of the same generic type would still compile.
     */
    public DocListEntryViewHolderFactory(Provider2<Context> contextProvider, Provider2<DocListEntrySyncState> syncStateProvider, Provider2<KindNameMatcher> kindNameMatcherProvider, Provider2<EntryListItemFactory> entryListItemFactoryProvider, Provider2<SharedWithMeChecker> sharedWithMeCheckerProvider, Provider2<DocEntryHighlighter> highlighterProvider, Provider2<FeatureChecker> featureCheckerProvider, Provider2<FolderColorResolver> folderColorResolverProvider, Provider2<UnifiedActionsHandler> unifiedActionsHandlerProvider, Provider2<SelectionItemProvider> selectionItemProvider, Provider2<SelectionViewState.ViewHolder.Dependencies> itemDependenciesProvider, Provider2<ThumbnailView2.Creator> thumbnailViewCreatorProvider) {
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
