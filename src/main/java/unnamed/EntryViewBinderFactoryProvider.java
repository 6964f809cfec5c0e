package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new EntryViewBinderFactory on each get call from the nine providers
 * it holds.
 */
public final class EntryViewBinderFactoryProvider implements Factory
{
  private Provider2<EntryRepository<EntrySpec>> entrySpecProvider;
  private Provider2<DocListEntrySyncState> syncStateProvider;
  private Provider2<FeatureChecker> featureCheckerProvider;
  private Provider2<UnifiedActionsHandler> actionsHandlerProvider;
  private Provider2<ResourcesDeps> resourcesDepsProvider;
  private Provider2<DelayedCallbackScheduler> schedulerProvider;
  private Provider2<SelectionViewState.ItemView.Dependencies> selectionStateProvider;
  private Provider2<EntryListItemFactory> entryListItemFactoryProvider;
  private Provider2<ThumbnailView.Creator> thumbnailViewCreatorProvider;

  /**
   * Providers are stored without null checks here; a null provider is only caught when get builds
   * the factory, which checks each one.
   */
  public EntryViewBinderFactoryProvider( Provider2<EntryRepository<EntrySpec>> p1, Provider2<DocListEntrySyncState> p2, Provider2<FeatureChecker> p3, Provider2<UnifiedActionsHandler> p4, Provider2<ResourcesDeps> p5, Provider2<DelayedCallbackScheduler> p6, Provider2<SelectionViewState.ItemView.Dependencies> p7, Provider2<EntryListItemFactory> p8, Provider2<ThumbnailView.Creator> p9)  {
    this.entrySpecProvider = p1;
    this.syncStateProvider = p2;
    this.featureCheckerProvider = p3;
    this.actionsHandlerProvider = p4;
    this.resourcesDepsProvider = p5;
    this.schedulerProvider = p6;
    this.selectionStateProvider = p7;
    this.entryListItemFactoryProvider = p8;
    this.thumbnailViewCreatorProvider = p9;
  }

  @Override
  public Object get() {
    // Arguments go in the same order as the factory constructor; swapping two providers of
    // matching type would compile and wire them wrongly.
    return new EntryViewBinderFactory( entrySpecProvider, syncStateProvider, featureCheckerProvider, actionsHandlerProvider, resourcesDepsProvider, schedulerProvider, selectionStateProvider, entryListItemFactoryProvider, thumbnailViewCreatorProvider);
  }

}
