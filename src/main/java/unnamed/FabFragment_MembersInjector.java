/*
 * Fills a FabFragment's dependencies from ten stored providers. All of them are resolved at
 * injection time except the account provider, which is stored as a provider. The resulting fields
 * are the ones CreateSheetCallback and FabPresenter read, such as actionPolicy, featureChecker,
 * popupController and createDocumentArgs.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;

import dagger.MembersInjector;

public final class FabFragment_MembersInjector implements MembersInjector<FabFragment> {
  private final Provider<AccountId> accountProvider;
  private final Provider<AsyncTaskRunner> taskRunnerProvider;
  private final Provider<NavigationPathHolder> navigationPathHolderProvider;
  private final Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
  private final Provider<FeatureChecker> featureCheckerProvider;
  private final Provider<FabPresenter> presenterProvider;
  private final Provider<PopupController> popupControllerProvider;
  private final Provider<CreateDocumentArgs> createArgsProvider;
  private final Provider<LifecycleComponents> lifecycleComponentsProvider;
  private final Provider<ContextEventBus> eventBusProvider;

  public FabFragment_MembersInjector(
      Provider<AccountId> accountProvider,
      Provider<AsyncTaskRunner> taskRunnerProvider,
      Provider<NavigationPathHolder> navigationPathHolderProvider,
      Provider<DefaultEntryActionPolicy> entryActionPolicyProvider,
      Provider<FeatureChecker> featureCheckerProvider,
      Provider<FabPresenter> presenterProvider,
      Provider<PopupController> popupControllerProvider,
      Provider<CreateDocumentArgs> createArgsProvider,
      Provider<LifecycleComponents> lifecycleComponentsProvider,
      Provider<ContextEventBus> eventBusProvider) {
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
    // A null target fails with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is stored rather than its value, so the fragment reads the current
    // account each time it calls get().
    instance.accountProvider = accountProvider;
    // Every other dependency is fetched once here and is fixed for the fragment's lifetime.
    instance.taskRunner = taskRunnerProvider.get();
    instance.navigationPathHolder = navigationPathHolderProvider.get();
    instance.actionPolicy = entryActionPolicyProvider.get();
    instance.featureChecker = featureCheckerProvider.get();
    // The presenter from presenterProvider is stored in the fragment's fabController field.
    instance.fabController = presenterProvider.get();
    instance.popupController = popupControllerProvider.get();
    instance.createDocumentArgs = createArgsProvider.get();
    instance.lifecycleComponents = lifecycleComponentsProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
