package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Holds a provider for each binder dependency that is injected rather than passed per use.
 */
public final class EntryViewBinderFactory {

  public final Provider2<EntryRepository<EntrySpec>> entrySpecProvider;
  public final Provider2<DocListEntrySyncState> syncStateProvider;
  public final Provider2<FeatureChecker> featureCheckerProvider;
  public final Provider2<UnifiedActionsHandler> actionsHandlerProvider;
  public final Provider2<ResourcesDeps> resourcesDepsProvider;
  public final Provider2<DelayedCallbackScheduler> schedulerProvider;
  public final Provider2<SelectionViewState.ItemView.Dependencies> selectionStateProvider;
  public final Provider2<EntryListItemFactory> entryListItemFactoryProvider;
  public final Provider2<ThumbnailView.Creator> thumbnailViewCreatorProvider;

  /**
   * Every provider is checked for null at injection; the index in the error is 1-based and matches
   * the argument position, so index 4 names the action handler provider.
   */
  @Inject
  public EntryViewBinderFactory( Provider2<EntryRepository<EntrySpec>> p1, Provider2<DocListEntrySyncState> p2, Provider2<FeatureChecker> p3, Provider2<UnifiedActionsHandler> p4, Provider2<ResourcesDeps> p5, Provider2<DelayedCallbackScheduler> p6, Provider2<SelectionViewState.ItemView.Dependencies> p7, Provider2<EntryListItemFactory> p8, Provider2<ThumbnailView.Creator> p9)  {
    this.entrySpecProvider = checkNotNull(p1, 1);
    this.syncStateProvider = checkNotNull(p2, 2);
    this.featureCheckerProvider = checkNotNull(p3, 3);
    this.actionsHandlerProvider = checkNotNull(p4, 4);
    this.resourcesDepsProvider = checkNotNull(p5, 5);
    this.schedulerProvider = checkNotNull(p6, 6);
    this.selectionStateProvider = checkNotNull(p7, 7);
    this.entryListItemFactoryProvider = checkNotNull(p8, 8);
    this.thumbnailViewCreatorProvider = checkNotNull(p9, 9);
  }

  /**
   * Returns the argument unchanged so it can be checked and assigned in one step; on null it
   * throws with the 1-based argument index in the message.
   */
  public static <T> T  checkNotNull(T p1, int p2) {
    if(p1 == null)     throw new NullPointerException((new StringBuilder(93))
        .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
        .append(p2)
    .toString());

    return p1;
  }

}
