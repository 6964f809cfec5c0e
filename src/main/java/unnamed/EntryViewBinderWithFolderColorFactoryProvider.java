/*
 * A Dagger Factory whose get builds a new EntryViewBinderWithFolderColorFactory from the nine
 * providers stored at construction. The providers are kept unchecked here, so a null one is
 * reported only when get runs and the built factory's checkNotNull throws with its index.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class EntryViewBinderWithFolderColorFactoryProvider implements Factory
{
  private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
  private Provider<DocListEntrySyncState> syncStateProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<FolderColorResolver> folderColorResolverProvider;
  private Provider<UnifiedActionsHandler> actionsHandlerProvider;
  private Provider<ResourcesDeps> resourcesDepsProvider;
  private Provider<DelayedCallbackScheduler> schedulerProvider;
  private Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionStateProvider;
  private Provider<ThumbnailImageHolder.ThumbnailViewCreator> thumbnailViewCreatorProvider;

  /**
   * Argument positions mirror EntryViewBinderWithFolderColorFactory, with the folder color
   * resolver provider fourth.
   */
  public EntryViewBinderWithFolderColorFactoryProvider( Provider<EntryRepository<EntrySpec>> p1, Provider<DocListEntrySyncState> p2, Provider<FeatureChecker> p3, Provider<FolderColorResolver> p4, Provider<UnifiedActionsHandler> p5, Provider<ResourcesDeps> p6, Provider<DelayedCallbackScheduler> p7, Provider<SelectionViewState.ViewHolder.ItemDependencies> p8, Provider<ThumbnailImageHolder.ThumbnailViewCreator> p9)  {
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

  /**
   * Because Factory is raw, get returns Object and callers must cast the result.
   */
  @Override
  public Object get() {
    // Each call builds a new factory instance, and every instance shares the same stored
    // providers.
    return new EntryViewBinderWithFolderColorFactory( entrySpecProvider, syncStateProvider, featureCheckerProvider, folderColorResolverProvider, actionsHandlerProvider, resourcesDepsProvider, schedulerProvider, selectionStateProvider, thumbnailViewCreatorProvider);
  }

}
