package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds a FabPresenter, creating a new instance on every get call.
 */
public final class FabPresenter_Factory implements Factory<FabPresenter> {
  private final Provider2<AccountId> accountProvider;
  private final Provider2<NavigationState> navigationStateProvider;
  private final Provider2<AnchoredPopupController> layoutControllerProvider;
  private final Provider2<DefaultEntryActionPolicy> entryFilterProvider;
  private final Provider2<AsyncTaskRunner> taskRunnerProvider;
  private final Provider2<NavigationPathHolder> navigationStateHolderProvider;
  private final Provider2<FilterRegistry> lazyCategoryProvider;
  private final Provider2<ConstrainedEventBus> eventBusProvider;
  private final Provider2<WindowFrame> fabConfigProvider;
  private final Provider2<TeamDriveFeatures2> lazyDaqProvider;
  private final Provider2<ViewHierarchyHolder> viewRegistryProvider;

  public FabPresenter_Factory(
      Provider2<AccountId> accountProvider,
      Provider2<NavigationState> navigationStateProvider,
      Provider2<AnchoredPopupController> layoutControllerProvider,
      Provider2<DefaultEntryActionPolicy> entryFilterProvider,
      Provider2<AsyncTaskRunner> taskRunnerProvider,
      Provider2<NavigationPathHolder> navigationStateHolderProvider,
      Provider2<FilterRegistry> lazyCategoryProvider,
      Provider2<ConstrainedEventBus> eventBusProvider,
      Provider2<WindowFrame> fabConfigProvider,
      Provider2<TeamDriveFeatures2> lazyDaqProvider,
      Provider2<ViewHierarchyHolder> viewRegistryProvider) {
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
    // Most dependencies are resolved now, but the account and navigation state are passed as
    // providers and read on each update.
    return new FabPresenter(
        accountProvider,
        navigationStateProvider,
        layoutControllerProvider.get(),
        entryFilterProvider.get(),
        taskRunnerProvider.get(),
        navigationStateHolderProvider.get(),
        DoubleCheck.b(lazyCategoryProvider),
        eventBusProvider.get(),
        fabConfigProvider.get(),
        DoubleCheck.b(lazyDaqProvider),
        viewRegistryProvider.get());
  }
}
