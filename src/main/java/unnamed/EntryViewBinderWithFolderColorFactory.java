/*
 * Holds nine injected providers for a binder variant that also needs a FolderColorResolver, and
 * rejects a null provider at construction. It has no EntryListItemFactory provider, and the folder
 * color resolver sits at position 4, so the indices of the later providers are shifted relative to
 * EntryViewBinderFactory.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

public final class EntryViewBinderWithFolderColorFactory {

  public final Provider<EntryRepository<EntrySpec>> entrySpecProvider;
  public final Provider<DocListEntrySyncState> syncStateProvider;
  public final Provider<FeatureChecker> featureCheckerProvider;
  public final Provider<FolderColorResolver> folderColorResolverProvider;
  public final Provider<UnifiedActionsHandler> actionsHandlerProvider;
  public final Provider<ResourcesDeps> resourcesDepsProvider;
  public final Provider<DelayedCallbackScheduler> schedulerProvider;
  public final Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionStateProvider;
  public final Provider<ThumbnailImageHolder.ThumbnailViewCreator> thumbnailViewCreatorProvider;

  /**
   * Indices follow this constructor's own order, so a null actions handler provider is reported as
   * index 5 here, but as index 4 in EntryViewBinderFactory.
   */
  @Inject
  public EntryViewBinderWithFolderColorFactory( Provider<EntryRepository<EntrySpec>> p1, Provider<DocListEntrySyncState> p2, Provider<FeatureChecker> p3, Provider<FolderColorResolver> p4, Provider<UnifiedActionsHandler> p5, Provider<ResourcesDeps> p6, Provider<DelayedCallbackScheduler> p7, Provider<SelectionViewState.ViewHolder.ItemDependencies> p8, Provider<ThumbnailImageHolder.ThumbnailViewCreator> p9)  {
    this.entrySpecProvider = checkNotNull(p1, 1);
    this.syncStateProvider = checkNotNull(p2, 2);
    this.featureCheckerProvider = checkNotNull(p3, 3);
    this.folderColorResolverProvider = checkNotNull(p4, 4);
    this.actionsHandlerProvider = checkNotNull(p5, 5);
    this.resourcesDepsProvider = checkNotNull(p6, 6);
    this.schedulerProvider = checkNotNull(p7, 7);
    this.selectionStateProvider = checkNotNull(p8, 8);
    this.thumbnailViewCreatorProvider = checkNotNull(p9, 9);
  }

  /**
   * Returns a non-null argument unchanged. A null throws a NullPointerException naming the
   * argument index, for example "...Argument index: 9" for the thumbnail view creator provider.
   */
  public static <T> T  checkNotNull(T p1, int p2) {
    if(p1 == null)     throw new NullPointerException((new StringBuilder(93))
        .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
        .append(p2)
    .toString());

    return p1;
  }

}
