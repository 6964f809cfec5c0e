package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Like EntryViewBinderFactory, but it takes a folder color resolver and has no entry list item
 * factory provider.
 */
public final class EntryViewBinderWithFolderColorFactory {

  public final Provider2<EntryRepository<EntrySpec>> entrySpecProvider;
  public final Provider2<DocListEntrySyncState> syncStateProvider;
  public final Provider2<FeatureChecker> featureCheckerProvider;
  public final Provider2<FolderColorResolver> folderColorResolverProvider;
  public final Provider2<UnifiedActionsHandler> actionsHandlerProvider;
  public final Provider2<ResourcesDeps> resourcesDepsProvider;
  public final Provider2<DelayedCallbackScheduler> schedulerProvider;
  public final Provider2<SelectionViewState.ItemView.Dependencies> selectionStateProvider;
  public final Provider2<ThumbnailView.Creator> thumbnailViewCreatorProvider;

  /**
   * Each provider is checked for null; the 1-based index in the error follows this argument order,
   * where index 4 is the folder color resolver provider.
   */
  @Inject
  public EntryViewBinderWithFolderColorFactory( Provider2<EntryRepository<EntrySpec>> p1, Provider2<DocListEntrySyncState> p2, Provider2<FeatureChecker> p3, Provider2<FolderColorResolver> p4, Provider2<UnifiedActionsHandler> p5, Provider2<ResourcesDeps> p6, Provider2<DelayedCallbackScheduler> p7, Provider2<SelectionViewState.ItemView.Dependencies> p8, Provider2<ThumbnailView.Creator> p9)  {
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
   * Returns the argument so checks and assignments fit on one line; on null it throws naming the
   * 1-based argument index.
   */
  public static <T> T  checkNotNull(T p1, int p2) {
    if(p1 == null)     throw new NullPointerException((new StringBuilder(93))
        .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
        .append(p2)
    .toString());

    return p1;
  }

}
