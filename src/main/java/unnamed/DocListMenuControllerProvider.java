/*
 * Builds a new DocListMenuController on each get call from eighteen injected providers. Most are
 * resolved immediately and passed to the controller's constructor. The account provider is passed
 * through unresolved, so the controller reads the account when it acts. The presenter provider is
 * wrapped with DoubleCheck.lazy, so each controller gets its own Lazy that creates the presenter
 * on first use and then reuses it.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class DocListMenuControllerProvider implements Factory<DocListMenuController> {
    /**
     * Handed to the controller as a provider, never resolved here.
     */
    private Provider<AccountId> accountSupplier;
    private Provider<Optional<DumperDialogInjector>> optionalDelegate;
    /**
     * Used only through DoubleCheck.lazy, so each built controller gets a separate Lazy over this
     * provider.
     */
    private Provider<DocListMenuActions> lazyPresenter;
    private Provider<DocListFilterProvider> menuVisibilityChecker;
    private Provider<PickerHost> selectionController;
    private Provider<DocListAction> actionHandler;
    private Provider<DefaultEntryActionPolicy> entryActionPolicy;
    private Provider<DocListSelectionModel> entryHelper;
    private Provider<FeatureChecker> actionHelper;
    private Provider<Optional<SyncItem>> featureOptional;
    private Provider<HostActivity> fragmentContext;
    private Provider<NavigationPathHolder> navigationPath;
    private Provider<SelectionItemProvider> selectionItemProvider;
    /**
     * Resolved on each get. When it is present, its holder becomes the controller's first menu
     * handler.
     */
    private Provider<Optional<DocListMenuController.MenuEntryHolder>> menuEntryOptional;
    private Provider<FeatureConfig> featureConfig;
    private Provider<AsyncTaskRunner> taskRunner;
    private Provider<TeamDriveFeatures> teamDriveFeatures;
    private Provider<TrashOptionManager> trashOptionManager;

    /**
     * Only stores the providers. Nothing is resolved until get is called.
     */
    public DocListMenuControllerProvider(Provider<AccountId> accountSupplier, Provider<Optional<DumperDialogInjector>> optionalDelegate, Provider<DocListMenuActions> lazyPresenter, Provider<DocListFilterProvider> menuVisibilityChecker, Provider<PickerHost> selectionController, Provider<DocListAction> actionHandler, Provider<DefaultEntryActionPolicy> entryActionPolicy, Provider<DocListSelectionModel> entryHelper, Provider<FeatureChecker> actionHelper, Provider<Optional<SyncItem>> featureOptional, Provider<HostActivity> fragmentContext, Provider<NavigationPathHolder> navigationPath, Provider<SelectionItemProvider> selectionItemProvider, Provider<Optional<DocListMenuController.MenuEntryHolder>> menuEntryOptional, Provider<FeatureConfig> featureConfig, Provider<AsyncTaskRunner> taskRunner, Provider<TeamDriveFeatures> teamDriveFeatures, Provider<TrashOptionManager> trashOptionManager) {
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
        // Providers are called in constructor-argument order. If one throws, construction stops
        // before the later providers are called.
        Provider<AccountId> accountSupplier = this.accountSupplier;
        Optional<DumperDialogInjector> optionalDelegate = this.optionalDelegate.get();
        // DoubleCheck.lazy memoizes: the first get on this Lazy calls the provider, and later gets
        // return that same instance.
        Lazy<DocListMenuActions> lazyPresenter = DoubleCheck.lazy(this.lazyPresenter);
        DocListFilterProvider menuVisibilityChecker = this.menuVisibilityChecker.get();
        PickerHost selectionController = this.selectionController.get();
        DocListAction actionHandler = this.actionHandler.get();
        DefaultEntryActionPolicy entryActionPolicy = this.entryActionPolicy.get();
        DocListSelectionModel entryHelper = this.entryHelper.get();
        FeatureChecker actionHelper = this.actionHelper.get();
        this.featureOptional.get();
        // The remaining providers are resolved inline, in argument order, while the constructor
        // call is built.
        return new DocListMenuController(accountSupplier, optionalDelegate, lazyPresenter, menuVisibilityChecker, selectionController, actionHandler, entryActionPolicy, entryHelper, actionHelper, this.fragmentContext.get(), this.navigationPath.get(), this.selectionItemProvider.get(), this.menuEntryOptional.get(), this.featureConfig.get(), this.taskRunner.get(), this.teamDriveFeatures.get(), this.trashOptionManager.get());
    }
}
