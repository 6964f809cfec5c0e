/*
 * Builds a new DocGridCardFactory on each get(). Each of the sixteen constructor arguments is
 * fetched from its own provider at call time, in the constructor's parameter order. The finished
 * instance is passed to the members injector before it is returned. Several field names echo the
 * factory's parameter names rather than the types they provide: entryMenuProvider yields the
 * FeatureChecker, and headerProviderProvider yields the ResourcesDeps.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DocGridCardFactoryProvider implements Factory {
  /**
   * Runs after the constructor, so member injection on DocGridCardFactory sees a fully constructed
   * instance and can set fields the constructor left alone.
   */
  private MembersInjector<DocGridCardFactory> membersInjector;
  private Provider<Context> contextProvider;
  private Provider<Clock> clockProvider;
  private Provider<DocListFilterProvider> dimensionFactoryProvider;
  private Provider<UnifiedActionsHandler> actionsHandlerProvider;
  private Provider<DocListEntrySyncState> syncStateProvider;
  private Provider<EntryListItemFactory> entryStoreProvider;
  private Provider<SelectionItemProvider> sortHelperProvider;
  private Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionStateBuilderProvider;
  private Provider<FeatureChecker> entryMenuProvider;
  private Provider<SelectionViewStateFactory> cardPresenterProvider;
  private Provider<ThumbnailImageHolder.ThumbnailViewCreator> sortListenerProvider;
  private Provider<FolderColorResolver> featureCheckerProvider;
  private Provider<DocEntryHighlighter> highlighterProvider;
  private Provider<CachingEntryStore> blobManagerProvider;
  private Provider<ResourcesDeps> headerProviderProvider;
  private Provider<DelayedCallbackScheduler> footerProviderProvider;

  /**
   * Only stores providers. Nothing is fetched until get(), so building this provider never
   * triggers creation of the collaborators.
   */
  public DocGridCardFactoryProvider(MembersInjector<DocGridCardFactory> membersInjector, 
      Provider<Context> contextProvider, 
      Provider<Clock> clockProvider, 
      Provider<DocListFilterProvider> dimensionFactoryProvider, 
      Provider<UnifiedActionsHandler> actionsHandlerProvider, 
      Provider<DocListEntrySyncState> syncStateProvider, 
      Provider<EntryListItemFactory> entryStoreProvider, 
      Provider<SelectionItemProvider> sortHelperProvider, 
      Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionStateBuilderProvider, 
      Provider<FeatureChecker> entryMenuProvider, 
      Provider<SelectionViewStateFactory> cardPresenterProvider, 
      Provider<ThumbnailImageHolder.ThumbnailViewCreator> sortListenerProvider, 
      Provider<FolderColorResolver> featureCheckerProvider, 
      Provider<DocEntryHighlighter> highlighterProvider, 
      Provider<CachingEntryStore> blobManagerProvider, 
      Provider<ResourcesDeps> headerProviderProvider, 
      Provider<DelayedCallbackScheduler> footerProviderProvider) { 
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
    // Each provider is queried once per get(), so whether collaborators are shared between
    // factories depends on how those providers are scoped.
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
    // Injection happens before the instance is returned, so callers never receive a factory whose
    // injected members are still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
