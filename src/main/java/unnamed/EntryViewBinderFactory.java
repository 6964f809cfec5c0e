/*
 * Holds nine injected providers for the dependencies an entry view binder needs and rejects a null
 * provider when the factory is constructed. Each constructor argument goes through checkNotNull
 * with its 1-based position, so the exception message identifies which argument was null.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

public final class EntryViewBinderFactory {

  public final Provider<EntryRepository<EntrySpec>> entrySpecProvider;
  public final Provider<DocListEntrySyncState> syncStateProvider;
  public final Provider<FeatureChecker> featureCheckerProvider;
  public final Provider<UnifiedActionsHandler> actionsHandlerProvider;
  public final Provider<ResourcesDeps> resourcesDepsProvider;
  public final Provider<DelayedCallbackScheduler> schedulerProvider;
  public final Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionStateProvider;
  public final Provider<EntryListItemFactory> entryListItemFactoryProvider;
  public final Provider<ThumbnailImageHolder.ThumbnailViewCreator> thumbnailViewCreatorProvider;

  /**
   * The indices passed follow parameter order, so a null p5 is reported as index 5.
   */
  @Inject
  public EntryViewBinderFactory( Provider<EntryRepository<EntrySpec>> p1, Provider<DocListEntrySyncState> p2, Provider<FeatureChecker> p3, Provider<UnifiedActionsHandler> p4, Provider<ResourcesDeps> p5, Provider<DelayedCallbackScheduler> p6, Provider<SelectionViewState.ViewHolder.ItemDependencies> p7, Provider<EntryListItemFactory> p8, Provider<ThumbnailImageHolder.ThumbnailViewCreator> p9)  {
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
   * Returns its argument unchanged when it is non-null. Otherwise it throws a NullPointerException
   * whose message ends with the index, for example "...Argument index: 4". The 93 only sets the
   * builder's initial capacity.
   */
  public static <T> T  checkNotNull(T p1, int p2) {
    if(p1 == null)     throw new NullPointerException((new StringBuilder(93))
        .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
        .append(p2)
    .toString());

    return p1;
  }

}
