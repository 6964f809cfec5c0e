package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a DocGridCardFactory and then runs member injection on it.
 */
public final class DocGridCardFactoryProvider implements Factory {
  private MembersInjector<DocGridCardFactory> membersInjector;
  private lym<Context> contextProvider;
  private lym<Clock> clockProvider;
  private lym<DocListFilterProvider> dimensionFactoryProvider;
  private lym<UnifiedActionsHandler> actionsHandlerProvider;
  private lym<DocListEntrySyncState> syncStateProvider;
  private lym<EntryListItemFactory> entryStoreProvider;
  private lym<SelectionItemProvider> sortHelperProvider;
  private lym<SelectionViewState.ViewHolder.ItemDependencies> selectionStateBuilderProvider;
  private lym<FeatureChecker> entryMenuProvider;
  private lym<SelectionViewStateFactory> cardPresenterProvider;
  private lym<ThumbnailView2.ThumbnailViewCreator> sortListenerProvider;
  private lym<FolderColorResolver> featureCheckerProvider;
  private lym<DocEntryHighlighter> highlighterProvider;
  private lym<CachingEntryStore> blobManagerProvider;
  private lym<ResourcesDeps> headerProviderProvider;
  private lym<DelayedCallbackScheduler> footerProviderProvider;

  /**
   * The providers are stored as given and are only called in get(), once per build.
   */
  public DocGridCardFactoryProvider(MembersInjector<DocGridCardFactory> membersInjector, 
      lym<Context> contextProvider, 
      lym<Clock> clockProvider, 
      lym<DocListFilterProvider> dimensionFactoryProvider, 
      lym<UnifiedActionsHandler> actionsHandlerProvider, 
      lym<DocListEntrySyncState> syncStateProvider, 
      lym<EntryListItemFactory> entryStoreProvider, 
      lym<SelectionItemProvider> sortHelperProvider, 
      lym<SelectionViewState.ViewHolder.ItemDependencies> selectionStateBuilderProvider, 
      lym<FeatureChecker> entryMenuProvider, 
      lym<SelectionViewStateFactory> cardPresenterProvider, 
      lym<ThumbnailView2.ThumbnailViewCreator> sortListenerProvider, 
      lym<FolderColorResolver> featureCheckerProvider, 
      lym<DocEntryHighlighter> highlighterProvider, 
      lym<CachingEntryStore> blobManagerProvider, 
      lym<ResourcesDeps> headerProviderProvider, 
      lym<DelayedCallbackScheduler> footerProviderProvider) { 
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.dimensionFactoryProvider = dimensionFactoryProvider;
    this.actionsHandlerProvider = actionsHandlerProvider;
    this.syncStateProvider = syncStateProvider;
    this.entryStoreProvider = entryStoreProvider;
    this.sortHelperProvider = sortHelperProvider;
    this.selectionStateBuilderProvider = selectionStateBuilderProvider;
    this.entryMenuProvider = entryMenuProvider;
    this.cardPresenterProvider = cardPresenterProvider;
    this.sortListenerProvider = sortListenerProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.highlighterProvider = highlighterProvider;
    this.blobManagerProvider = blobManagerProvider;
    this.headerProviderProvider = headerProviderProvider;
    this.footerProviderProvider = footerProviderProvider;
  }

  @Override
  public final Object get() {
    // The argument order must match DocGridCardFactory's constructor exactly, because several
    // neighboring parameters could be mistaken for one another.
    DocGridCardFactory instance = new DocGridCardFactory(contextProvider.get(), 
        clockProvider.get(), 
        dimensionFactoryProvider.get(), 
        actionsHandlerProvider.get(), 
        syncStateProvider.get(), 
        entryStoreProvider.get(), 
        sortHelperProvider.get(), 
        selectionStateBuilderProvider.get(), 
        entryMenuProvider.get(), 
        cardPresenterProvider.get(), 
        sortListenerProvider.get(), 
        featureCheckerProvider.get(), 
        highlighterProvider.get(), 
        blobManagerProvider.get(), 
        headerProviderProvider.get(), 
        footerProviderProvider.get());
    // Members are injected after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
