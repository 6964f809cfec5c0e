/*
 * Builds a new FabPresenter on each get(). Most dependencies are resolved at that moment, some are
 * passed as providers, and two are wrapped as lazy handles.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class FabPresenter_Factory implements Factory<FabPresenter> {
  private final Provider<AccountId> accountProvider;
  private final Provider<SearchController> navigationStateProvider;
  private final Provider<AnchoredPopupController> layoutControllerProvider;
  private final Provider<DefaultEntryActionPolicy> entryFilterProvider;
  private final Provider<AsyncTaskRunner> taskRunnerProvider;
  private final Provider<NavigationPathHolder> navigationStateHolderProvider;
  private final Provider<FilterRegistry> lazyCategoryProvider;
  private final Provider<ConstrainedEventBus> eventBusProvider;
  private final Provider<WindowFrame> fabConfigProvider;
  private final Provider<TeamDriveFeatures> lazyDaqProvider;
  private final Provider<ViewHierarchyHolder> viewRegistryProvider;

  public FabPresenter_Factory(
      Provider<AccountId> accountProvider,
      Provider<SearchController> navigationStateProvider,
      Provider<AnchoredPopupController> layoutControllerProvider,
      Provider<DefaultEntryActionPolicy> entryFilterProvider,
      Provider<AsyncTaskRunner> taskRunnerProvider,
      Provider<NavigationPathHolder> navigationStateHolderProvider,
      Provider<FilterRegistry> lazyCategoryProvider,
      Provider<ConstrainedEventBus> eventBusProvider,
      Provider<WindowFrame> fabConfigProvider,
      Provider<TeamDriveFeatures> lazyDaqProvider,
      Provider<ViewHierarchyHolder> viewRegistryProvider) {
    this.accountProvider = accountProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.layoutControllerProvider = layoutControllerProvider;
    this.entryFilterProvider = entryFilterProvider;
    this.taskRunnerProvider = taskRunnerProvider;
    this.navigationStateHolderProvider = navigationStateHolderProvider;
    this.lazyCategoryProvider = lazyCategoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.fabConfigProvider = fabConfigProvider;
    this.lazyDaqProvider = lazyDaqProvider;
    this.viewRegistryProvider = viewRegistryProvider;
  }

  @Override
  public FabPresenter get() {
    // The account and search controller providers are passed unresolved, so the presenter reads
    // their current values on each visibility check.
    return new FabPresenter(
        accountProvider,
        navigationStateProvider,
        layoutControllerProvider.get(),
        entryFilterProvider.get(),
        taskRunnerProvider.get(),
        navigationStateHolderProvider.get(),
        DoubleCheck.lazy(lazyCategoryProvider),
        eventBusProvider.get(),
        fabConfigProvider.get(),
        DoubleCheck.lazy(lazyDaqProvider),
        viewRegistryProvider.get());
  }
}
