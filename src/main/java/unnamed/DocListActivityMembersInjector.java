package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsMode;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.jsbinary.LocalJsBinaryInUseIndicator;
import com.google.android.apps.docs.sync.filemanager.GarbageCollector;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Set;

/**
 * Copies every provider held here into the fields of a DocListActivity, one assignment per field.
 */
public final class DocListActivityMembersInjector implements MembersInjector {

  /**
   * Each provider keeps the name of the activity field it fills, except selectionItemProvider,
   * selectedEntryTracker and documentCreator, whose targets are named differently.
   */
  private Provider2<Optional<AccountId>> accountIdOptional;

  private Provider2<AccountsObserverController> accountsObserver;

  private Provider2<DocListMenuController> menuController;

  private Provider2<EntryRepository<EntrySpec>> entryRepository;

  private Provider2<CrossAppStateSyncerStarter> crossAppStateSyncerStarter;

  private Provider2<SelectionState> selectionState;

  private Provider2<BatteryStatusMonitor> batteryStatusMonitor;

  private Provider2<SharingPresenter> sharingPresenter;

  private Provider2<FeatureChecker> featureChecker;

  private Provider2<FlagStore> flagStore;

  private Provider2<NavigationPathHolder> navigationPathHolder;

  private Provider2<SyncAccountTracker> syncAccountTracker;

  private Provider2<GsmHolder> gsmLazy;

  private Provider2<AccountPreferencesFactory> accountManagerLazy;

  private Provider2<SelectionItemProvider> selectionItemProvider;

  private Provider2<GarbageCollector> garbageCollectorLazy;

  private Provider2<SelectedEntryTracker> selectedEntryTracker;

  private Provider2<NavigationView2> doclistController;

  private Provider2<AnalyticsLogger> analyticsLogger;

  private Provider2<CriterionSetBuilder> criterionSetBuilder;

  private Provider2<SelectionController> selectionController;

  private Provider2<SyncStateRecorder> syncStateRecorder;

  private Provider2<PickerHost> pickerHost;

  private Provider2<FilterRegistry> filterRegistry;

  private Provider2<AsyncTaskRunner> taskRunner;

  private Provider2<NetworkStatusMonitor> networkStatusMonitor;

  private Provider2<ServiceDependencies> serviceDependencies;

  private Provider2<AppInstalledListener> appInstalledListener;

  private Provider2<Fragment> fragment;

  private Provider2<SelectionAnimationHelper> selectionAnimationHelper;

  private Provider2<Optional<AccountSwitcher.AccountSelectionListener>> accountSelectionListener;

  private Provider2<ContextHolder2> contextHolder;

  private Provider2<EntryLoadParams> entryLoadParams;

  private Provider2<AccountStore> accountStore;

  private Provider2<SearchBar.SearchListener> searchListener;

  private Provider2<SearchModeBar.SearchModeListener> searchModeListener;

  private Provider2<ActionBarView> actionBarView;

  private Provider2<ToolbarHelper> toolbarHelper;

  private Provider2<DocumentCreator> documentCreator;

  private Provider2<CrossAppHelper> crossAppHelper;

  private Provider2<SearchTextListener> searchTextListener;

  private Provider2<ChoicePopup> choicePopup;

  private Provider2<StartupTimingTracker> startupTimingTracker;

  private Provider2<Tracker> tracker;

  private Provider2<ActivityTracker2> activityTracker;

  private Provider2<WelcomeLauncher> welcomeLauncher;

  private Provider2<ConstrainedEventBus> eventBus;

  private Provider2<ObserverRegistrationAdapter> observerRegistrationAdapter;

  private Provider2<ContextEventBus> contextEventBus;

  private Provider2<DocListProvider2> documentEntryRepository;

  private Provider2<VersionCheckPolicy> versionCheckPolicy;

  private Provider2<ScreenReaderHelper> screenReaderHelper;

  private Provider2<ForegroundFlag> foregroundFlag;

  private Provider2<IntentFactory> intentFactory;

  private Provider2<Set<LifecycleListener>> lifecycleListeners;

  private Provider2<UnifiedActionsMode> unifiedActionsMode;

  private Provider2<UnifiedActionsController> unifiedActionsController;

  private Provider2<DeleteHelper> deleteHelper;

  private Provider2<BannerViewHolder> bannerViewHolder;

  private Provider2<Optional<CarouselController>> carouselOptional;

  private Provider2<FolderColorResolver> folderColorResolver;

  private Provider2<DocumentModule2> documentModule;

  private Provider2<MemoryRecorder> memoryRecorder;

  private Provider2<SyncTrigger> syncTrigger;

  private Provider2<SelectionRemover> selectionRemover;

  private Provider2<ToastHolder> toastHolder;

  private Provider2<CreateMarker> createMarker;

  private Provider2<TutorialLauncher> tutorialLauncher;

  private Provider2<TutorialJournal> tutorialJournal;

  private Provider2<TeamDriveFeatures2> teamDriveFeatures;

  private Provider2<TeamDriveActionWrapper> teamDriveActionWrapper;

  private Provider2<Connectivity> connectivity;

  private Provider2<SortSelectionSheetPresenter> sortSelectionSheetPresenter;

  private Provider2<LocalJsBinaryInUseIndicator> localJsBinaryInUseIndicator;

  /**
   * Stores each provider as given; none is called here, so nothing is built until injectMembers
   * runs.
   */
  public DocListActivityMembersInjector(
      Provider2<Optional<AccountId>> accountIdOptional,
      Provider2<AccountsObserverController> accountsObserver,
      Provider2<DocListMenuController> menuController,
      Provider2<EntryRepository<EntrySpec>> entryRepository,
      Provider2<CrossAppStateSyncerStarter> crossAppStateSyncerStarter,
      Provider2<SelectionState> selectionState,
      Provider2<BatteryStatusMonitor> batteryStatusMonitor,
      Provider2<SharingPresenter> sharingPresenter,
      Provider2<FeatureChecker> featureChecker,
      Provider2<FlagStore> flagStore,
      Provider2<NavigationPathHolder> navigationPathHolder,
      Provider2<SyncAccountTracker> syncAccountTracker,
      Provider2<GsmHolder> gsmLazy,
      Provider2<AccountPreferencesFactory> accountManagerLazy,
      Provider2<SelectionItemProvider> selectionItemProvider,
      Provider2<GarbageCollector> garbageCollectorLazy,
      Provider2<SelectedEntryTracker> selectedEntryTracker,
      Provider2<NavigationView2> doclistController,
      Provider2<AnalyticsLogger> analyticsLogger,
      Provider2<CriterionSetBuilder> criterionSetBuilder,
      Provider2<SelectionController> selectionController,
      Provider2<SyncStateRecorder> syncStateRecorder,
      Provider2<PickerHost> pickerHost,
      Provider2<FilterRegistry> filterRegistry,
      Provider2<AsyncTaskRunner> taskRunner,
      Provider2<NetworkStatusMonitor> networkStatusMonitor,
      Provider2<ServiceDependencies> serviceDependencies,
      Provider2<AppInstalledListener> appInstalledListener,
      Provider2<Fragment> fragment,
      Provider2<SelectionAnimationHelper> selectionAnimationHelper,
      Provider2<Optional<AccountSwitcher.AccountSelectionListener>> accountSelectionListener,
      Provider2<ContextHolder2> contextHolder,
      Provider2<EntryLoadParams> entryLoadParams,
      Provider2<AccountStore> accountStore,
      Provider2<SearchBar.SearchListener> searchListener,
      Provider2<SearchModeBar.SearchModeListener> searchModeListener,
      Provider2<ActionBarView> actionBarView,
      Provider2<ToolbarHelper> toolbarHelper,
      Provider2<DocumentCreator> documentCreator,
      Provider2<CrossAppHelper> crossAppHelper,
      Provider2<SearchTextListener> searchTextListener,
      Provider2<ChoicePopup> choicePopup,
      Provider2<StartupTimingTracker> startupTimingTracker,
      Provider2<Tracker> tracker,
      Provider2<ActivityTracker2> activityTracker,
      Provider2<WelcomeLauncher> welcomeLauncher,
      Provider2<ConstrainedEventBus> eventBus,
      Provider2<ObserverRegistrationAdapter> observerRegistrationAdapter,
      Provider2<ContextEventBus> contextEventBus,
      Provider2<DocListProvider2> documentEntryRepository,
      Provider2<VersionCheckPolicy> versionCheckPolicy,
      Provider2<ScreenReaderHelper> screenReaderHelper,
      Provider2<ForegroundFlag> foregroundFlag,
      Provider2<IntentFactory> intentFactory,
      Provider2<Set<LifecycleListener>> lifecycleListeners,
      Provider2<UnifiedActionsMode> unifiedActionsMode,
      Provider2<UnifiedActionsController> unifiedActionsController,
      Provider2<DeleteHelper> deleteHelper,
      Provider2<BannerViewHolder> bannerViewHolder,
      Provider2<Optional<CarouselController>> carouselOptional,
      Provider2<FolderColorResolver> folderColorResolver,
      Provider2<DocumentModule2> documentModule,
      Provider2<MemoryRecorder> memoryRecorder,
      Provider2<SyncTrigger> syncTrigger,
      Provider2<SelectionRemover> selectionRemover,
      Provider2<ToastHolder> toastHolder,
      Provider2<CreateMarker> createMarker,
      Provider2<TutorialLauncher> tutorialLauncher,
      Provider2<TutorialJournal> tutorialJournal,
      Provider2<TeamDriveFeatures2> teamDriveFeatures,
      Provider2<TeamDriveActionWrapper> teamDriveActionWrapper,
      Provider2<Connectivity> connectivity,
      Provider2<SortSelectionSheetPresenter> sortSelectionSheetPresenter,
      Provider2<LocalJsBinaryInUseIndicator> localJsBinaryInUseIndicator) {
    this.accountIdOptional = accountIdOptional;
    this.accountsObserver = accountsObserver;
    this.menuController = menuController;
    this.entryRepository = entryRepository;
    this.crossAppStateSyncerStarter = crossAppStateSyncerStarter;
    this.selectionState = selectionState;
    this.batteryStatusMonitor = batteryStatusMonitor;
    this.sharingPresenter = sharingPresenter;
    this.featureChecker = featureChecker;
    this.flagStore = flagStore;
    this.navigationPathHolder = navigationPathHolder;
    this.syncAccountTracker = syncAccountTracker;
    this.gsmLazy = gsmLazy;
    this.accountManagerLazy = accountManagerLazy;
    this.selectionItemProvider = selectionItemProvider;
    this.garbageCollectorLazy = garbageCollectorLazy;
    this.selectedEntryTracker = selectedEntryTracker;
    this.doclistController = doclistController;
    this.analyticsLogger = analyticsLogger;
    this.criterionSetBuilder = criterionSetBuilder;
    this.selectionController = selectionController;
    this.syncStateRecorder = syncStateRecorder;
    this.pickerHost = pickerHost;
    this.filterRegistry = filterRegistry;
    this.taskRunner = taskRunner;
    this.networkStatusMonitor = networkStatusMonitor;
    this.serviceDependencies = serviceDependencies;
    this.appInstalledListener = appInstalledListener;
    this.fragment = fragment;
    this.selectionAnimationHelper = selectionAnimationHelper;
    this.accountSelectionListener = accountSelectionListener;
    this.contextHolder = contextHolder;
    this.entryLoadParams = entryLoadParams;
    this.accountStore = accountStore;
    this.searchListener = searchListener;
    this.searchModeListener = searchModeListener;
    this.actionBarView = actionBarView;
    this.toolbarHelper = toolbarHelper;
    this.documentCreator = documentCreator;
    this.crossAppHelper = crossAppHelper;
    this.searchTextListener = searchTextListener;
    this.choicePopup = choicePopup;
    this.startupTimingTracker = startupTimingTracker;
    this.tracker = tracker;
    this.activityTracker = activityTracker;
    this.welcomeLauncher = welcomeLauncher;
    this.eventBus = eventBus;
    this.observerRegistrationAdapter = observerRegistrationAdapter;
    this.contextEventBus = contextEventBus;
    this.documentEntryRepository = documentEntryRepository;
    this.versionCheckPolicy = versionCheckPolicy;
    this.screenReaderHelper = screenReaderHelper;
    this.foregroundFlag = foregroundFlag;
    this.intentFactory = intentFactory;
    this.lifecycleListeners = lifecycleListeners;
    this.unifiedActionsMode = unifiedActionsMode;
    this.unifiedActionsController = unifiedActionsController;
    this.deleteHelper = deleteHelper;
    this.bannerViewHolder = bannerViewHolder;
    this.carouselOptional = carouselOptional;
    this.folderColorResolver = folderColorResolver;
    this.documentModule = documentModule;
    this.memoryRecorder = memoryRecorder;
    this.syncTrigger = syncTrigger;
    this.selectionRemover = selectionRemover;
    this.toastHolder = toastHolder;
    this.createMarker = createMarker;
    this.tutorialLauncher = tutorialLauncher;
    this.tutorialJournal = tutorialJournal;
    this.teamDriveFeatures = teamDriveFeatures;
    this.teamDriveActionWrapper = teamDriveActionWrapper;
    this.connectivity = connectivity;
    this.sortSelectionSheetPresenter = sortSelectionSheetPresenter;
    this.localJsBinaryInUseIndicator = localJsBinaryInUseIndicator;
  }

  @Override
  public final void injectMembers(Object target) {
    // The cast throws ClassCastException for any target that is not a DocListActivity, before the
    // null check runs.
    DocListActivity instance = (DocListActivity) target;
    // A null target still passes the cast, so it is rejected here explicitly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is stored here, not a value, so the activity decides when to call get().
    instance.accountIdOptional = accountIdOptional;
    // Calling get() here resolves the dependency at injection time, so a failing provider fails
    // the whole injection at this point.
    instance.accountsObserver = accountsObserver.get();
    // Wraps the provider instead of calling get() now, so construction is left to the wrapper.
    instance.menuController = DoubleCheck.b(menuController);
    instance.entryRepository = DoubleCheck.b(entryRepository);
    // As with accountIdOptional, the raw provider is handed over unchanged.
    instance.crossAppStateSyncerStarter = crossAppStateSyncerStarter;
    instance.selectionState = selectionState.get();
    instance.batteryStatusMonitor = DoubleCheck.b(batteryStatusMonitor);
    instance.sharingPresenter = DoubleCheck.b(sharingPresenter);
    instance.featureChecker = featureChecker.get();
    instance.flagStore = flagStore.get();
    instance.navigationPathHolder = navigationPathHolder.get();
    instance.syncAccountTracker = syncAccountTracker.get();
    instance.gsmLazy = DoubleCheck.b(gsmLazy);
    instance.accountManagerLazy = DoubleCheck.b(accountManagerLazy);
    // The SelectionItemProvider value goes into the field named selectionConfig.
    instance.selectionConfig = selectionItemProvider.get();
    instance.garbageCollectorLazy = DoubleCheck.b(garbageCollectorLazy);
    // The SelectedEntryTracker value goes into the field named entryInformation.
    instance.entryInformation = selectedEntryTracker.get();
    instance.doclistController = doclistController.get();
    instance.analyticsLogger = DoubleCheck.b(analyticsLogger);
    instance.criterionSetBuilder = DoubleCheck.b(criterionSetBuilder);
    instance.selectionController = selectionController.get();
    instance.syncStateRecorder = syncStateRecorder.get();
    instance.pickerHost = DoubleCheck.b(pickerHost);
    instance.filterRegistry = DoubleCheck.b(filterRegistry);
    instance.taskRunner = taskRunner.get();
    instance.networkStatusMonitor = DoubleCheck.b(networkStatusMonitor);
    instance.serviceDependencies = DoubleCheck.b(serviceDependencies);
    instance.appInstalledListener = DoubleCheck.b(appInstalledListener);
    instance.fragment = DoubleCheck.b(fragment);
    instance.selectionAnimationHelper = selectionAnimationHelper.get();
    instance.accountSelectionListener = accountSelectionListener.get();
    instance.contextHolder = contextHolder.get();
    instance.entryLoadParams = entryLoadParams.get();
    instance.accountStore = DoubleCheck.b(accountStore);
    instance.searchListener = searchListener.get();
    instance.searchModeListener = searchModeListener.get();
    instance.actionBarView = actionBarView.get();
    instance.toolbarHelper = toolbarHelper.get();
    // The same documentCreator provider is wrapped again further down for lazyDocumentCreator,
    // giving two separate wrappers over one provider.
    instance.documentCreator = DoubleCheck.b(documentCreator);
    instance.crossAppHelper = crossAppHelper.get();
    instance.searchTextListener = searchTextListener.get();
    instance.choicePopup = choicePopup.get();
    instance.startupTimingTracker = DoubleCheck.b(startupTimingTracker);
    instance.tracker = tracker.get();
    instance.activityTracker = activityTracker.get();
    instance.welcomeLauncher = welcomeLauncher.get();
    instance.eventBus = eventBus.get();
    instance.observerRegistrationAdapter = observerRegistrationAdapter.get();
    instance.contextEventBus = contextEventBus.get();
    instance.documentEntryRepository = documentEntryRepository.get();
    instance.versionCheckPolicy = versionCheckPolicy.get();
    instance.screenReaderHelper = screenReaderHelper.get();
    instance.foregroundFlag = foregroundFlag.get();
    instance.intentFactory = DoubleCheck.b(intentFactory);
    // A second wrap of documentCreator, independent of the one assigned to documentCreator.
    instance.lazyDocumentCreator = DoubleCheck.b(documentCreator);
    // The set of lifecycle listeners is fetched once, so listeners bound later do not reach this
    // activity.
    instance.lifecycleListeners = lifecycleListeners.get();
    instance.unifiedActionsMode = DoubleCheck.b(unifiedActionsMode);
    instance.unifiedActionsController = DoubleCheck.b(unifiedActionsController);
    instance.deleteHelper = deleteHelper.get();
    instance.bannerViewHolder = bannerViewHolder.get();
    instance.carouselOptional = carouselOptional.get();
    instance.folderColorResolver = folderColorResolver.get();
    instance.documentModule = documentModule.get();
    instance.memoryRecorder = memoryRecorder.get();
    instance.syncTrigger = DoubleCheck.b(syncTrigger);
    instance.selectionRemover = DoubleCheck.b(selectionRemover);
    instance.toastHolder = toastHolder.get();
    instance.createMarker = createMarker.get();
    instance.tutorialLauncher = DoubleCheck.b(tutorialLauncher);
    instance.tutorialJournal = DoubleCheck.b(tutorialJournal);
    instance.teamDriveFeatures = teamDriveFeatures.get();
    instance.teamDriveActionWrapper = DoubleCheck.b(teamDriveActionWrapper);
    instance.connectivity = DoubleCheck.b(connectivity);
    instance.sortSelectionSheetPresenter = sortSelectionSheetPresenter.get();
    instance.localJsBinaryInUseIndicator = localJsBinaryInUseIndicator.get();
  }
}
