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
  private Provider2<ViewModeBuilder> viewModeBuilderProvider;
  private Provider2<SelectionModel> selectionModelProvider;
  private Provider2<SyncTrigger> accountSwitcherProvider;
  private Provider2<FeatureChecker> featureCheckerProvider;
  private Provider2<EntryClickHandler> entryClickHandlerProvider;
  private Provider2<SelectionHelper> selectionHelperProvider;
  private Provider2<SyncStateRecorder> syncStateRecorderProvider;
  private Provider2<ImageLoader> imageLoaderProvider;
  private Provider2<SyncListeners> syncListenersProvider;
  private Provider2<MenuHandler> menuHandlerProvider;
  private Provider2<SelectionItemProvider> selectionItemProviderProvider;
  private Provider2<DocListMenu.MenuItemsProvider> menuItemsProviderProvider;
  private Provider2<DocListEntryHandler> documentHandlerProvider;
  private Provider2<NavigationPathManager> navigationPathManagerProvider;
  private Provider2<NavigationVisibilityController> sortHelperProvider;
  private Provider2<ThumbnailCachePrefetcher> thumbnailCacheProvider;
  private Provider2<EntryLoadParams> sectionHelperProvider;
  private Provider2<Optional<CarouselController>> syncProviderProvider;
  private Provider2<Optional<TeamDriveListFactory>> viewHolderProviderProvider;
  private Provider2<EntryResolver<EntrySpec>> entryResolverProvider;
  private Provider2<EntrySorter> entrySorterProvider;

  public DocListFragmentMembersInjector(
      Provider2<MenuHandler> menuHandlerProvider,
      Provider2<FeatureChecker> featureCheckerProvider,
      Provider2<DocListMenu.MenuItemsProvider> menuItemsProviderProvider,
      Provider2<SyncListeners> syncListenersProvider,
      Provider2<SyncStateRecorder> syncStateRecorderProvider,
      Provider2<SelectionModel> selectionModelProvider,
      Provider2<SelectionItemProvider> selectionItemProviderProvider,
      Provider2<EntryClickHandler> entryClickHandlerProvider,
      Provider2<EntryLoadParams> sectionHelperProvider,
      Provider2<NavigationPathManager> navigationPathManagerProvider,
      Provider2<SelectionHelper> selectionHelperProvider,
      Provider2<NavigationVisibilityController> sortHelperProvider,
      Provider2<ViewModeBuilder> viewModeBuilderProvider,
      Provider2<Optional<TeamDriveListFactory>> viewHolderProviderProvider,
      Provider2<SyncTrigger> accountSwitcherProvider,
      Provider2<EntryResolver<EntrySpec>> entryResolverProvider,
      Provider2<EntrySorter> entrySorterProvider,
      Provider2<Optional<CarouselController>> syncProviderProvider,
      Provider2<ImageLoader> imageLoaderProvider,
      Provider2<ThumbnailCachePrefetcher> thumbnailCacheProvider,
      Provider2<DocListEntryHandler> documentHandlerProvider) {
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
    docListFragment.menuHandler = DoubleCheck.b(this.menuHandlerProvider);
    // Plain get() results are resolved at injection time, once per injected fragment.
    docListFragment.featureChecker = this.featureCheckerProvider.get();
    docListFragment.menuItemsProvider = DoubleCheck.b(this.menuItemsProviderProvider);
    docListFragment.observerRegistry = DoubleCheck.b(this.syncListenersProvider);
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
    docListFragment.documentHandler = DoubleCheck.b(this.documentHandlerProvider);
  }
}
