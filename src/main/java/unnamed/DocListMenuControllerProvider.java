package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Injection factory for the controller; the presenter is wrapped lazily so it is built only when
 * first used.
 */
public final class DocListMenuControllerProvider implements Factory<DocListMenuController> {
    private Provider2<AccountId> accountSupplier;
    private Provider2<Optional<DumperDialogInjector>> optionalDelegate;
    private Provider2<DocListMenuActions> lazyPresenter;
    private Provider2<DocListFilterProvider> menuVisibilityChecker;
    private Provider2<PickerHost> selectionController;
    private Provider2<DocListAction> actionHandler;
    private Provider2<DefaultEntryActionPolicy> entryActionPolicy;
    private Provider2<SelectionModelImpl> entryHelper;
    private Provider2<FeatureChecker> actionHelper;
    private Provider2<Optional<SyncItem>> featureOptional;
    private Provider2<HostActivity> fragmentContext;
    private Provider2<NavigationPathHolder> navigationPath;
    private Provider2<SelectionItemProvider> selectionItemProvider;
    private Provider2<Optional<DocListMenuController.MenuEntryHolder>> menuEntryOptional;
    private Provider2<FeatureConfig> featureConfig;
    private Provider2<AsyncTaskRunner> taskRunner;
    private Provider2<TeamDriveFeatures2> teamDriveFeatures;
    private Provider2<TrashOptionManager> trashOptionManager;

    public DocListMenuControllerProvider(Provider2<AccountId> accountSupplier, Provider2<Optional<DumperDialogInjector>> optionalDelegate, Provider2<DocListMenuActions> lazyPresenter, Provider2<DocListFilterProvider> menuVisibilityChecker, Provider2<PickerHost> selectionController, Provider2<DocListAction> actionHandler, Provider2<DefaultEntryActionPolicy> entryActionPolicy, Provider2<SelectionModelImpl> entryHelper, Provider2<FeatureChecker> actionHelper, Provider2<Optional<SyncItem>> featureOptional, Provider2<HostActivity> fragmentContext, Provider2<NavigationPathHolder> navigationPath, Provider2<SelectionItemProvider> selectionItemProvider, Provider2<Optional<DocListMenuController.MenuEntryHolder>> menuEntryOptional, Provider2<FeatureConfig> featureConfig, Provider2<AsyncTaskRunner> taskRunner, Provider2<TeamDriveFeatures2> teamDriveFeatures, Provider2<TrashOptionManager> trashOptionManager) {
        this.accountSupplier = accountSupplier;
        this.optionalDelegate = optionalDelegate;
        this.lazyPresenter = lazyPresenter;
        this.menuVisibilityChecker = menuVisibilityChecker;
        this.selectionController = selectionController;
        this.actionHandler = actionHandler;
        this.entryActionPolicy = entryActionPolicy;
        this.entryHelper = entryHelper;
        this.actionHelper = actionHelper;
        this.featureOptional = featureOptional;
        this.fragmentContext = fragmentContext;
        this.navigationPath = navigationPath;
        this.selectionItemProvider = selectionItemProvider;
        this.menuEntryOptional = menuEntryOptional;
        this.featureConfig = featureConfig;
        this.taskRunner = taskRunner;
        this.teamDriveFeatures = teamDriveFeatures;
        this.trashOptionManager = trashOptionManager;
    }

    @Override
    public final DocListMenuController get() {
        // The account provider is passed on as a provider, so each use resolves the account again.
        Provider2<AccountId> accountSupplier = this.accountSupplier;
        Optional<DumperDialogInjector> optionalDelegate = this.optionalDelegate.get();
        // DoubleCheck wraps the provider so the presenter is made at most once per controller.
        Lazy<DocListMenuActions> lazyPresenter = DoubleCheck.b(this.lazyPresenter);
        DocListFilterProvider menuVisibilityChecker = this.menuVisibilityChecker.get();
        PickerHost selectionController = this.selectionController.get();
        DocListAction actionHandler = this.actionHandler.get();
        DefaultEntryActionPolicy entryActionPolicy = this.entryActionPolicy.get();
        SelectionModelImpl entryHelper = this.entryHelper.get();
        FeatureChecker actionHelper = this.actionHelper.get();
        // Resolved for its side effects only; the controller takes no such argument.
        this.featureOptional.get();
        // Argument order must match the controller constructor exactly, since several types come
        // in similar provider shapes.
        return new DocListMenuController(accountSupplier, optionalDelegate, lazyPresenter, menuVisibilityChecker, selectionController, actionHandler, entryActionPolicy, entryHelper, actionHelper, this.fragmentContext.get(), this.navigationPath.get(), this.selectionItemProvider.get(), this.menuEntryOptional.get(), this.featureConfig.get(), this.taskRunner.get(), this.teamDriveFeatures.get(), this.trashOptionManager.get());
    }
}
