package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.fragment.DocListFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Fills the fields of a DocListFragment from providers; each constructor argument is stored in the
 * field of the same name.
 */
public final class DocListFragmentMembersInjector implements MembersInjector {
  private Provider<ViewModeBuilder> viewModeBuilderProvider;
  private Provider<SelectionModel> selectionModelProvider;
  private Provider<SyncTrigger> accountSwitcherProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<EntryClickHandler> entryClickHandlerProvider;
  private Provider<SelectionHelper> selectionHelperProvider;
  private Provider<SyncStateRecorder> syncStateRecorderProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<SyncListeners> syncListenersProvider;
  private Provider<MenuHandler> menuHandlerProvider;
  private Provider<SelectionItemProvider> selectionItemProviderProvider;
  private Provider<DocListMenu.MenuItemsProvider> menuItemsProviderProvider;
  private Provider<DocListEntryHandler> documentHandlerProvider;
  private Provider<NavigationPathManager> navigationPathManagerProvider;
  private Provider<NavigationVisibilityController> sortHelperProvider;
  private Provider<ThumbnailCachePrefetcher> thumbnailCacheProvider;
  private Provider<EntryLoadParams> sectionHelperProvider;
  private Provider<Optional<CarouselController>> syncProviderProvider;
  private Provider<Optional<TeamDriveListFactory>> viewHolderProviderProvider;
  private Provider<EntryResolver<EntrySpec>> entryResolverProvider;
  private Provider<EntrySorter> entrySorterProvider;

  public DocListFragmentMembersInjector(
      Provider<MenuHandler> menuHandlerProvider,
      Provider<FeatureChecker> featureCheckerProvider,
      Provider<DocListMenu.MenuItemsProvider> menuItemsProviderProvider,
      Provider<SyncListeners> syncListenersProvider,
      Provider<SyncStateRecorder> syncStateRecorderProvider,
      Provider<SelectionModel> selectionModelProvider,
      Provider<SelectionItemProvider> selectionItemProviderProvider,
      Provider<EntryClickHandler> entryClickHandlerProvider,
      Provider<EntryLoadParams> sectionHelperProvider,
      Provider<NavigationPathManager> navigationPathManagerProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<NavigationVisibilityController> sortHelperProvider,
      Provider<ViewModeBuilder> viewModeBuilderProvider,
      Provider<Optional<TeamDriveListFactory>> viewHolderProviderProvider,
      Provider<SyncTrigger> accountSwitcherProvider,
      Provider<EntryResolver<EntrySpec>> entryResolverProvider,
      Provider<EntrySorter> entrySorterProvider,
      Provider<Optional<CarouselController>> syncProviderProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ThumbnailCachePrefetcher> thumbnailCacheProvider,
      Provider<DocListEntryHandler> documentHandlerProvider) {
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
    // A non-DocListFragment instance fails with ClassCastException before the null check runs.
    DocListFragment docListFragment = (DocListFragment)instance;
    if (docListFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Wrapped in DoubleCheck so the value is created lazily and at most once per lazy holder;
    // direct get() calls below create it immediately.
    docListFragment.menuHandler = DoubleCheck.lazy(this.menuHandlerProvider);
    // Plain get() results are resolved at injection time, once per injected fragment.
    docListFragment.featureChecker = this.featureCheckerProvider.get();
    docListFragment.menuItemsProvider = DoubleCheck.lazy(this.menuItemsProviderProvider);
    docListFragment.observerRegistry = DoubleCheck.lazy(this.syncListenersProvider);
    docListFragment.syncStateRecorder = this.syncStateRecorderProvider.get();
    docListFragment.selectionModel = this.selectionModelProvider.get();
    docListFragment.selectionItemProvider = this.selectionItemProviderProvider.get();
    docListFragment.entryClickHandler = this.entryClickHandlerProvider.get();
    docListFragment.sectionHelper = this.sectionHelperProvider.get();
    docListFragment.navigationPathManager = this.navigationPathManagerProvider.get();
    docListFragment.selectionHelper = this.selectionHelperProvider.get();
    docListFragment.sortHelper = this.sortHelperProvider.get();
    docListFragment.viewModeBuilder = this.viewModeBuilderProvider.get();
    docListFragment.viewHolderProvider = this.viewHolderProviderProvider.get();
    docListFragment.accountSwitcher = this.accountSwitcherProvider.get();
    docListFragment.entryResolver = this.entryResolverProvider.get();
    docListFragment.entrySorter = this.entrySorterProvider.get();
    docListFragment.syncProvider = this.syncProviderProvider.get();
    docListFragment.imageLoader = this.imageLoaderProvider.get();
    docListFragment.thumbnailCache = this.thumbnailCacheProvider.get();
    // Also lazy, like the menu handler and sync listeners fields.
    docListFragment.documentHandler = DoubleCheck.lazy(this.documentHandlerProvider);
  }
}
