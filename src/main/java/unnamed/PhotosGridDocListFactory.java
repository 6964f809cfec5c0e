/*
 * Creates PhotosGridDocList objects for dependency injection. The constructor stores a
 * MembersInjector and one Provider per constructor parameter of PhotosGridDocList. Each get call
 * reads every provider once, builds a new PhotosGridDocList from the results, then runs the
 * members injector on it. Nothing is cached, so two get calls give two distinct objects.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PhotosGridDocListFactory implements Factory {
    /**
     * The providers match the PhotosGridDocList constructor parameters one for one. A new
     * constructor parameter needs a new provider field here and a matching argument in get.
     */
    public PhotosGridDocListFactory(MembersInjector<PhotosGridDocList> membersInjector, Provider<Context> contextProvider, Provider<Clock> clockProvider, Provider<DocListFilterProvider> filterProviderProvider, Provider<UnifiedActionsHandler> actionsHandlerProvider, Provider<DocListEntrySyncState> syncStateProvider, Provider<EntryListItemFactory> entryProviderProvider, Provider<SelectionItemProvider> itemSelectorProvider, Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionStateProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<SelectionViewStateFactory> selectionHelperProvider, Provider<ThumbnailImageHolder.ThumbnailViewCreator> previewFactoryProvider, Provider<DocEntryHighlighter> highlighterProvider, Provider<CachingEntryStore> thumbnailLoaderProvider, Provider<FolderColorResolver> imageLoaderProvider) {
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

    @Override
    public final Object get() {
        final MembersInjector<PhotosGridDocList> injector = this.membersInjector;
        // Each provider is read at this call, in constructor order. The context, clock, filter
        // provider and actions handler come first, which PhotosGridDocList passes on to
        // CardFactory; every new object gets whatever the providers return now.
        final PhotosGridDocList photosGridDocList = new PhotosGridDocList(this.contextProvider.get(), this.clockProvider.get(), this.filterProviderProvider.get(), this.actionsHandlerProvider.get(), this.syncStateProvider.get(), this.entryProviderProvider.get(), this.itemSelectorProvider.get(), this.selectionStateProvider.get(), this.featureCheckerProvider.get(), this.selectionHelperProvider.get(), this.previewFactoryProvider.get(), this.highlighterProvider.get(), this.thumbnailLoaderProvider.get(), this.imageLoaderProvider.get());
        // Members injection runs on the fully built object, after the constructor has set its
        // final fields.
        injector.injectMembers(photosGridDocList);
        // Because the raw Factory type is used, get returns the instance typed as Object.
        return photosGridDocList;
    }

    private MembersInjector<PhotosGridDocList> membersInjector;
    private Provider<Context> contextProvider;
    private Provider<Clock> clockProvider;
    private Provider<DocListFilterProvider> filterProviderProvider;
    private Provider<UnifiedActionsHandler> actionsHandlerProvider;
    private Provider<DocListEntrySyncState> syncStateProvider;
    private Provider<EntryListItemFactory> entryProviderProvider;
    private Provider<SelectionItemProvider> itemSelectorProvider;
    private Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionStateProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<SelectionViewStateFactory> selectionHelperProvider;
    private Provider<ThumbnailImageHolder.ThumbnailViewCreator> previewFactoryProvider;
    private Provider<DocEntryHighlighter> highlighterProvider;
    private Provider<CachingEntryStore> thumbnailLoaderProvider;
    private Provider<FolderColorResolver> imageLoaderProvider;
}
