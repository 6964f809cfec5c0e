package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new EntryViewBinderWithFolderColorFactory on each get call.
 */
public final class EntryViewBinderWithFolderColorFactoryProvider implements Factory
{
  private Provider2<EntryRepository<EntrySpec>> entrySpecProvider;
  private Provider2<DocListEntrySyncState> syncStateProvider;
  private Provider2<FeatureChecker> featureCheckerProvider;
  private Provider2<FolderColorResolver> folderColorResolverProvider;
  private Provider2<UnifiedActionsHandler> actionsHandlerProvider;
  private Provider2<ResourcesDeps> resourcesDepsProvider;
  private Provider2<DelayedCallbackScheduler> schedulerProvider;
  private Provider2<SelectionViewState.ItemView.Dependencies> selectionStateProvider;
  private Provider2<ThumbnailView.Creator> thumbnailViewCreatorProvider;

  /**
   * Providers are kept without checks; null ones fail only when get builds the factory and its
   * constructor checks them.
   */
  public EntryViewBinderWithFolderColorFactoryProvider( Provider2<EntryRepository<EntrySpec>> p1, Provider2<DocListEntrySyncState> p2, Provider2<FeatureChecker> p3, Provider2<FolderColorResolver> p4, Provider2<UnifiedActionsHandler> p5, Provider2<ResourcesDeps> p6, Provider2<DelayedCallbackScheduler> p7, Provider2<SelectionViewState.ItemView.Dependencies> p8, Provider2<ThumbnailView.Creator> p9)  {
    this.entrySpecProvider = p1;
    this.syncStateProvider = p2;
    this.featureCheckerProvider = p3;
    this.folderColorResolverProvider = p4;
    this.actionsHandlerProvider = p5;
    this.resourcesDepsProvider = p6;
    this.schedulerProvider = p7;
    this.selectionStateProvider = p8;
    this.thumbnailViewCreatorProvider = p9;
  }

  @Override
  public Object get() {
    // Arguments must follow the factory's constructor order, with the folder color resolver
    // fourth; a mix-up between providers of equal type would not be caught when compiling.
    return new EntryViewBinderWithFolderColorFactory( entrySpecProvider, syncStateProvider, featureCheckerProvider, folderColorResolverProvider, actionsHandlerProvider, resourcesDepsProvider, schedulerProvider, selectionStateProvider, thumbnailViewCreatorProvider);
  }

}
