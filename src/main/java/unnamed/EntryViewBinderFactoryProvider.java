/*
 * A Dagger Factory that builds a new EntryViewBinderFactory on every get call from the nine stored
 * providers. The constructor stores the providers without checking them, so a null surfaces only
 * when get runs and EntryViewBinderFactory's checkNotNull throws.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class EntryViewBinderFactoryProvider implements Factory
{
  private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
  private Provider<DocListEntrySyncState> syncStateProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<UnifiedActionsHandler> actionsHandlerProvider;
  private Provider<ResourcesDeps> resourcesDepsProvider;
  private Provider<DelayedCallbackScheduler> schedulerProvider;
  private Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionStateProvider;
  private Provider<EntryListItemFactory> entryListItemFactoryProvider;
  private Provider<ThumbnailImageHolder.ThumbnailViewCreator> thumbnailViewCreatorProvider;

  /**
   * Parameter order matches EntryViewBinderFactory's constructor, so p1 through p9 are forwarded
   * in the same positions.
   */
  public EntryViewBinderFactoryProvider( Provider<EntryRepository<EntrySpec>> p1, Provider<DocListEntrySyncState> p2, Provider<FeatureChecker> p3, Provider<UnifiedActionsHandler> p4, Provider<ResourcesDeps> p5, Provider<DelayedCallbackScheduler> p6, Provider<SelectionViewState.ViewHolder.ItemDependencies> p7, Provider<EntryListItemFactory> p8, Provider<ThumbnailImageHolder.ThumbnailViewCreator> p9)  {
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

  /**
   * Factory is used as a raw type here, so get returns Object and callers must cast the result to
   * EntryViewBinderFactory.
   */
  @Override
  public Object get() {
    // No instance is cached, so each call yields a separate factory that shares the same provider
    // objects.
    return new EntryViewBinderFactory( entrySpecProvider, syncStateProvider, featureCheckerProvider, actionsHandlerProvider, resourcesDepsProvider, schedulerProvider, selectionStateProvider, entryListItemFactoryProvider, thumbnailViewCreatorProvider);
  }

}
