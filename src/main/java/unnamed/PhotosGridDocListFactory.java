package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Injection factory for PhotosGridDocList. Each get() call resolves every provider again and
 * builds a new instance, so nothing is cached here.
 */
public final class PhotosGridDocListFactory implements Factory {
    /**
     * The providers are stored in constructor order. That order must line up with the positional
     * arguments used in get().
     */
    public PhotosGridDocListFactory(MembersInjector<PhotosGridDocList> membersInjector, Provider2<Context> contextProvider, Provider2<Clock> clockProvider, Provider2<DocListFilterProvider> filterProviderProvider, Provider2<UnifiedActionsHandler> actionsHandlerProvider, Provider2<DocListEntrySyncState> syncStateProvider, Provider2<EntryListItemFactory> entryProviderProvider, Provider2<SelectionItemProvider> itemSelectorProvider, Provider2<SelectionViewState.ViewHolder.ItemDependencies> selectionStateProvider, Provider2<FeatureChecker> featureCheckerProvider, Provider2<SelectionViewStateFactory> selectionHelperProvider, Provider2<ThumbnailView2.ThumbnailViewCreator> previewFactoryProvider, Provider2<DocEntryHighlighter> highlighterProvider, Provider2<CachingEntryStore> thumbnailLoaderProvider, Provider2<FolderColorResolver> imageLoaderProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.filterProviderProvider = filterProviderProvider;
        this.actionsHandlerProvider = actionsHandlerProvider;
        this.syncStateProvider = syncStateProvider;
        this.entryProviderProvider = entryProviderProvider;
        this.itemSelectorProvider = itemSelectorProvider;
        this.selectionStateProvider = selectionStateProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.selectionHelperProvider = selectionHelperProvider;
        this.previewFactoryProvider = previewFactoryProvider;
        this.highlighterProvider = highlighterProvider;
        this.thumbnailLoaderProvider = thumbnailLoaderProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Builds the object through its constructor first, then runs member injection on it. Any
     * injected fields are therefore not set while the constructor is running.
     */
    @Override
    public final Object get() {
        final MembersInjector<PhotosGridDocList> injector = this.membersInjector;
        // The casts are needed because the providers are read as raw objects. Each provider must
        // match the constructor parameter at the same position, or a ClassCastException occurs
        // here.
        final PhotosGridDocList photosGridDocList = new PhotosGridDocList((Context)this.contextProvider.get(), (Clock)this.clockProvider.get(), (DocListFilterProvider)this.filterProviderProvider.get(), (UnifiedActionsHandler)this.actionsHandlerProvider.get(), (DocListEntrySyncState)this.syncStateProvider.get(), (EntryListItemFactory)this.entryProviderProvider.get(), (SelectionItemProvider)this.itemSelectorProvider.get(), (SelectionViewState.ViewHolder.ItemDependencies)this.selectionStateProvider.get(), (FeatureChecker)this.featureCheckerProvider.get(), (SelectionViewStateFactory)this.selectionHelperProvider.get(), (ThumbnailView2.ThumbnailViewCreator)this.previewFactoryProvider.get(), (DocEntryHighlighter)this.highlighterProvider.get(), (CachingEntryStore)this.thumbnailLoaderProvider.get(), (FolderColorResolver)this.imageLoaderProvider.get());
        injector.injectMembers(photosGridDocList);
        return photosGridDocList;
    }

    private MembersInjector<PhotosGridDocList> membersInjector;
    private Provider2<Context> contextProvider;
    private Provider2<Clock> clockProvider;
    private Provider2<DocListFilterProvider> filterProviderProvider;
    private Provider2<UnifiedActionsHandler> actionsHandlerProvider;
    private Provider2<DocListEntrySyncState> syncStateProvider;
    private Provider2<EntryListItemFactory> entryProviderProvider;
    private Provider2<SelectionItemProvider> itemSelectorProvider;
    private Provider2<SelectionViewState.ViewHolder.ItemDependencies> selectionStateProvider;
    private Provider2<FeatureChecker> featureCheckerProvider;
    private Provider2<SelectionViewStateFactory> selectionHelperProvider;
    private Provider2<ThumbnailView2.ThumbnailViewCreator> previewFactoryProvider;
    private Provider2<DocEntryHighlighter> highlighterProvider;
    private Provider2<CachingEntryStore> thumbnailLoaderProvider;
    private Provider2<FolderColorResolver> imageLoaderProvider;
}
