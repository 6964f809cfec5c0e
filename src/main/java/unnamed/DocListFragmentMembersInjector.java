/*
 * Fills the dependency fields of a DocListFragment from twenty-one providers handed to the
 * constructor. The constructor only stores the providers; nothing is resolved until injectMembers
 * runs. Four fields (menuHandler, menuItemsProvider, observerRegistry, documentHandler) receive a
 * DoubleCheck.lazy wrapper, so their provider is called at most once, on the fragment's first use.
 * The other seventeen are resolved with get() during injection. Provider field names do not match
 * the types or fragment fields they fill, so the assignments in injectMembers are the only
 * reliable mapping.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionModel;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.fragment.DocListFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class DocListFragmentMembersInjector implements MembersInjector {
  /**
   * Each provider field feeds exactly one fragment field in injectMembers. For example
   * accountSwitcherProvider supplies syncTrigger and entrySorterProvider supplies entrySorter with
   * a ContextEventBus, so go by the assignments rather than the names.
   */
  private Provider<ZeroStateSearchViewModule> viewModeBuilderProvider;
  private Provider<SelectionModel<EntrySpec, SelectionItem>> selectionModelProvider;
  private Provider<SyncTrigger> accountSwitcherProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<UnifiedActionsHandler> entryClickHandlerProvider;
  private Provider<CriterionSetBuilder> selectionHelperProvider;
  private Provider<SyncStateRecorder> syncStateRecorderProvider;
  private Provider<DropActionHandler> imageLoaderProvider;
  private Provider<TaskTracker> syncListenersProvider;
  private Provider<DocListActivity.MenuActionHandler> menuHandlerProvider;
  private Provider<SelectionItemProvider> selectionItemProviderProvider;
  private Provider<MenuItemsState.MenuItemsStateDependencies> menuItemsProviderProvider;
  private Provider<SyncMoreManager> documentHandlerProvider;
  private Provider<NavigationPathHolder> navigationPathManagerProvider;
  private Provider<DocListController> sortHelperProvider;
  private Provider<MemoryRecorder> thumbnailCacheProvider;
  private Provider<EntryLoadParams> sectionHelperProvider;
  private Provider<Optional<CarouselController>> syncProviderProvider;
  private Provider<Optional<TeamDriveListFactory>> viewHolderProviderProvider;
  private Provider<EntryRepository<EntrySpec>> entryResolverProvider;
  private Provider<ContextEventBus> entrySorterProvider;

  /**
   * The parameter order differs from the field declaration order. Callers must pass providers in
   * this exact order, because several share no type check at the call site beyond their generic
   * type, and a swap between same-typed providers would compile.
   */
  public DocListFragmentMembersInjector(
      Provider<DocListActivity.MenuActionHandler> menuHandlerProvider,
      Provider<FeatureChecker> featureCheckerProvider,
      Provider<MenuItemsState.MenuItemsStateDependencies> menuItemsProviderProvider,
      Provider<TaskTracker> syncListenersProvider,
      Provider<SyncStateRecorder> syncStateRecorderProvider,
      Provider<SelectionModel<EntrySpec, SelectionItem>> selectionModelProvider,
      Provider<SelectionItemProvider> selectionItemProviderProvider,
      Provider<UnifiedActionsHandler> entryClickHandlerProvider,
      Provider<EntryLoadParams> sectionHelperProvider,
      Provider<NavigationPathHolder> navigationPathManagerProvider,
      Provider<CriterionSetBuilder> selectionHelperProvider,
      Provider<DocListController> sortHelperProvider,
      Provider<ZeroStateSearchViewModule> viewModeBuilderProvider,
      Provider<Optional<TeamDriveListFactory>> viewHolderProviderProvider,
      Provider<SyncTrigger> accountSwitcherProvider,
      Provider<EntryRepository<EntrySpec>> entryResolverProvider,
      Provider<ContextEventBus> entrySorterProvider,
      Provider<Optional<CarouselController>> syncProviderProvider,
      Provider<DropActionHandler> imageLoaderProvider,
      Provider<MemoryRecorder> thumbnailCacheProvider,
      Provider<SyncMoreManager> documentHandlerProvider) {
    this.menuHandlerProvider = menuHandlerProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.menuItemsProviderProvider = menuItemsProviderProvider;
    this.syncListenersProvider = syncListenersProvider;
    this.syncStateRecorderProvider = syncStateRecorderProvider;
    this.selectionModelProvider = selectionModelProvider;
    this.selectionItemProviderProvider = selectionItemProviderProvider;
    this.entryClickHandlerProvider = entryClickHandlerProvider;
    this.sectionHelperProvider = sectionHelperProvider;
    this.navigationPathManagerProvider = navigationPathManagerProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.sortHelperProvider = sortHelperProvider;
    this.viewModeBuilderProvider = viewModeBuilderProvider;
    this.viewHolderProviderProvider = viewHolderProviderProvider;
    this.accountSwitcherProvider = accountSwitcherProvider;
    this.entryResolverProvider = entryResolverProvider;
    this.entrySorterProvider = entrySorterProvider;
    this.syncProviderProvider = syncProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.thumbnailCacheProvider = thumbnailCacheProvider;
    this.documentHandlerProvider = documentHandlerProvider;
  }

  @Override
  public final void injectMembers(Object instance) {
    // The cast runs before the null check. A non-DocListFragment argument fails here with
    // ClassCastException, while a null argument passes the cast and is rejected just below.
    DocListFragment docListFragment = (DocListFragment)instance;
    if (docListFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy defers menuHandlerProvider.get() until the fragment first calls get on the
    // Lazy, then caches that single instance for later calls.
    docListFragment.menuHandler = DoubleCheck.lazy(this.menuHandlerProvider);
    // Eager resolution: every get() from here to entrySorter runs during injection, so each of
    // these providers must be able to build its object at this point.
    docListFragment.featureChecker = this.featureCheckerProvider.get();
    docListFragment.menuItemsProvider = DoubleCheck.lazy(this.menuItemsProviderProvider);
    docListFragment.observerRegistry = DoubleCheck.lazy(this.syncListenersProvider);
    docListFragment.syncStateRecorder = this.syncStateRecorderProvider.get();
    docListFragment.selectionModel = this.selectionModelProvider.get();
    docListFragment.selectionItemProvider = this.selectionItemProviderProvider.get();
    docListFragment.entryClickHandler = this.entryClickHandlerProvider.get();
    docListFragment.entryLoadParams = this.sectionHelperProvider.get();
    docListFragment.navigationPathManager = this.navigationPathManagerProvider.get();
    docListFragment.selectionHelper = this.selectionHelperProvider.get();
    docListFragment.sortHelper = this.sortHelperProvider.get();
    docListFragment.viewModeBuilder = this.viewModeBuilderProvider.get();
    docListFragment.viewHolderProvider = this.viewHolderProviderProvider.get();
    // The provider named accountSwitcherProvider supplies a SyncTrigger, which the
    // swipe-to-refresh path later uses to start a sync.
    docListFragment.syncTrigger = this.accountSwitcherProvider.get();
    docListFragment.entryResolver = this.entryResolverProvider.get();
    docListFragment.entrySorter = this.entrySorterProvider.get();
    docListFragment.syncProvider = this.syncProviderProvider.get();
    docListFragment.imageLoader = this.imageLoaderProvider.get();
    docListFragment.thumbnailCache = this.thumbnailCacheProvider.get();
    // documentHandler is the last lazy field; its SyncMoreManager is created only when first
    // requested.
    docListFragment.documentHandler = DoubleCheck.lazy(this.documentHandlerProvider);
  }
}
