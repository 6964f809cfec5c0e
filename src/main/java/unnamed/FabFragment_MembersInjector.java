package unnamed;

import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;

import dagger.MembersInjector;

/**
 * Fills the injected fields of a FabFragment from the given providers.
 */
public final class FabFragment_MembersInjector implements MembersInjector<FabFragment> {
  private final Provider2<AccountId> accountProvider;
  private final Provider2<AsyncTaskRunner> taskRunnerProvider;
  private final Provider2<NavigationPathHolder> navigationPathHolderProvider;
  private final Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider;
  private final Provider2<FeatureChecker> featureCheckerProvider;
  private final Provider2<FabPresenter> presenterProvider;
  private final Provider2<PopupController> popupControllerProvider;
  private final Provider2<CreateDocumentArgs> createArgsProvider;
  private final Provider2<LifecycleComponents> lifecycleComponentsProvider;
  private final Provider2<ContextEventBus> eventBusProvider;

  public FabFragment_MembersInjector(
      Provider2<AccountId> accountProvider,
      Provider2<AsyncTaskRunner> taskRunnerProvider,
      Provider2<NavigationPathHolder> navigationPathHolderProvider,
      Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider,
      Provider2<FeatureChecker> featureCheckerProvider,
      Provider2<FabPresenter> presenterProvider,
      Provider2<PopupController> popupControllerProvider,
      Provider2<CreateDocumentArgs> createArgsProvider,
      Provider2<LifecycleComponents> lifecycleComponentsProvider,
      Provider2<ContextEventBus> eventBusProvider) {
    this.accountProvider = accountProvider;
    this.taskRunnerProvider = taskRunnerProvider;
    this.navigationPathHolderProvider = navigationPathHolderProvider;
    this.entryActionPolicyProvider = entryActionPolicyProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.presenterProvider = presenterProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.createArgsProvider = createArgsProvider;
    this.lifecycleComponentsProvider = lifecycleComponentsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(FabFragment instance) {
    // Injecting into null fails at once rather than on the first field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The account field keeps the provider itself, so each read gets the current account; every
    // other field is resolved once, here.
    instance.accountId = accountProvider;
    // Each get call here happens at injection time, so these fields keep whatever the providers
    // returned at that moment.
    instance.taskRunner = taskRunnerProvider.get();
    instance.navigationPath = navigationPathHolderProvider.get();
    instance.entryActionPolicy = entryActionPolicyProvider.get();
    instance.featureChecker = featureCheckerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.popupController = popupControllerProvider.get();
    instance.createArgs = createArgsProvider.get();
    instance.lifecycleComponents = lifecycleComponentsProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
