/*
 * Dagger members injector for DocListActivity. The constructor keeps one provider per dependency,
 * and each injectMembers call writes the activity's fields from them. Each field is filled in one
 * of three ways. The raw provider can be handed over, so the activity asks for values itself. The
 * provider's get() can be called at once, so the object exists when injection returns. Or the
 * provider can be wrapped with DoubleCheck.lazy, so the object is built on first use and cached.
 * Injection must finish before the activity reads these fields, and a later call overwrites every
 * field with freshly fetched values.
 */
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

public final class DocListActivityMembersInjector implements MembersInjector {

  /**
   * Given to the activity as a provider, not a value, so each read of the optional account id goes
   * back to this provider.
   */
  private Provider<Optional<AccountId>> accountIdOptional;

  private Provider<AccountsObserverController> accountsObserver;

  private Provider<DocListMenuController> menuController;

  private Provider<EntryRepository<EntrySpec>> entryRepository;

  /**
   * Also handed over unresolved, like the account id provider.
   */
  private Provider<CrossAppStateSyncerStarter> crossAppStateSyncerStarter;

  private Provider<SelectionState> selectionState;

  private Provider<BatteryStatusMonitor> batteryStatusMonitor;

  private Provider<SharingPresenter> sharingPresenter;

  private Provider<FeatureChecker> featureChecker;

  private Provider<FlagStore> flagStore;

  private Provider<NavigationPathHolder> navigationPathHolder;

  private Provider<SyncAccountTracker> syncAccountTracker;

  private Provider<GsmHolder> gsmLazy;

  private Provider<AccountPreferencesFactory> accountManagerLazy;

  private Provider<SelectionItemProvider> selectionItemProvider;

  private Provider<GarbageCollector> garbageCollectorLazy;

  private Provider<SelectedEntryTracker> selectedEntryTracker;

  private Provider<DocListController> doclistController;

  private Provider<AnalyticsLogger> analyticsLogger;

  private Provider<CriterionSetBuilder> criterionSetBuilder;

  private Provider<DocListSelectionController> selectionController;

  private Provider<SyncStateRecorder> syncStateRecorder;

  private Provider<PickerHost> pickerHost;

  private Provider<FilterRegistry> filterRegistry;

  private Provider<AsyncTaskRunner> taskRunner;

  private Provider<NetworkStatusMonitor> networkStatusMonitor;

  private Provider<ServiceDependencies> serviceDependencies;

  private Provider<AppInstalledListener> appInstalledListener;

  /**
   * Fragment provider that is delivered lazily, so no fragment is requested until the activity
   * first asks for one.
   */
  private Provider<Fragment> fragment;

  private Provider<SelectionAnimationHelper> selectionAnimationHelper;

  private Provider<Optional<AccountSelectionView.AccountSelectionListener>> accountSelectionListener;

  private Provider<LauncherShortcutContextHolder> contextHolder;

  private Provider<EntryLoadParams> entryLoadParams;

  private Provider<AccountAbsenceChecker> accountStore;

  private Provider<SearchBar.SearchListener> searchListener;

  private Provider<SearchModeBar.SearchModeListener> searchModeListener;

  private Provider<ActionBarView> actionBarView;

  private Provider<ToolbarHelper> toolbarHelper;

  /**
   * Read twice in injectMembers, once for each of two separate lazy fields on the activity.
   */
  private Provider<DocumentCreator> documentCreator;

  private Provider<CrossAppHelper> crossAppHelper;

  private Provider<SearchTextListener> searchTextListener;

  private Provider<ChoicePopup> choicePopup;

  private Provider<StartupTimingTracker> startupTimingTracker;

  private Provider<Tracker> tracker;

  private Provider<UiEventTracker> activityTracker;

  private Provider<WelcomeLauncher> welcomeLauncher;

  private Provider<ConstrainedEventBus> eventBus;

  private Provider<ObserverRegistrationAdapter> observerRegistrationAdapter;

  private Provider<ContextEventBus> contextEventBus;

  /**
   * Supplies a FragmentTransactionSafeWatcher, which is what the activity's
   * documentEntryRepository field receives.
   */
  private Provider<FragmentTransactionSafeWatcher> documentEntryRepository;

  private Provider<VersionCheckPolicy> versionCheckPolicy;

  private Provider<ScreenReaderHelper> screenReaderHelper;

  private Provider<ForegroundFlag> foregroundFlag;

  private Provider<IntentFactory> intentFactory;

  /**
   * Set-valued provider; the whole set is fetched once during injection and kept by the activity
   * as that one instance.
   */
  private Provider<Set<LifecycleListener>> lifecycleListeners;

  private Provider<UnifiedActionsMode> unifiedActionsMode;

  private Provider<UnifiedActionsController> unifiedActionsController;

  private Provider<DeleteHelper> deleteHelper;

  private Provider<BannerViewHolder> bannerViewHolder;

  private Provider<Optional<CarouselController>> carouselOptional;

  private Provider<FolderColorResolver> folderColorResolver;

  private Provider<DocumentModule2> documentModule;

  private Provider<MemoryRecorder> memoryRecorder;

  private Provider<SyncTrigger> syncTrigger;

  private Provider<SelectionRemover> selectionRemover;

  private Provider<ToastHolder> toastHolder;

  private Provider<CreateMarker> createMarker;

  /**
   * Its value ends up in the activity's activityTrackerProvider field, not in a field named after
   * the tutorial launcher.
   */
  private Provider<TutorialLauncher> tutorialLauncher;

  private Provider<TutorialJournal> tutorialJournal;

  private Provider<TeamDriveFeatures> teamDriveFeatures;

  private Provider<TeamDriveActionWrapper> teamDriveActionWrapper;

  private Provider<Connectivity> connectivity;

  private Provider<SortSelectionSheetPresenter> sortSelectionSheetPresenter;

  private Provider<LocalJsBinaryInUseIndicator> localJsBinaryInUseIndicator;

  /**
   * Stores the providers and calls none of them, so nothing is fetched or built until
   * injectMembers runs.
   */
  public DocListActivityMembersInjector(
      Provider<Optional<AccountId>> accountIdOptional,
      Provider<AccountsObserverController> accountsObserver,
      Provider<DocListMenuController> menuController,
      Provider<EntryRepository<EntrySpec>> entryRepository,
      Provider<CrossAppStateSyncerStarter> crossAppStateSyncerStarter,
      Provider<SelectionState> selectionState,
      Provider<BatteryStatusMonitor> batteryStatusMonitor,
      Provider<SharingPresenter> sharingPresenter,
      Provider<FeatureChecker> featureChecker,
      Provider<FlagStore> flagStore,
      Provider<NavigationPathHolder> navigationPathHolder,
      Provider<SyncAccountTracker> syncAccountTracker,
      Provider<GsmHolder> gsmLazy,
      Provider<AccountPreferencesFactory> accountManagerLazy,
      Provider<SelectionItemProvider> selectionItemProvider,
      Provider<GarbageCollector> garbageCollectorLazy,
      Provider<SelectedEntryTracker> selectedEntryTracker,
      Provider<DocListController> doclistController,
      Provider<AnalyticsLogger> analyticsLogger,
      Provider<CriterionSetBuilder> criterionSetBuilder,
      Provider<DocListSelectionController> selectionController,
      Provider<SyncStateRecorder> syncStateRecorder,
      Provider<PickerHost> pickerHost,
      Provider<FilterRegistry> filterRegistry,
      Provider<AsyncTaskRunner> taskRunner,
      Provider<NetworkStatusMonitor> networkStatusMonitor,
      Provider<ServiceDependencies> serviceDependencies,
      Provider<AppInstalledListener> appInstalledListener,
      Provider<Fragment> fragment,
      Provider<SelectionAnimationHelper> selectionAnimationHelper,
      Provider<Optional<AccountSelectionView.AccountSelectionListener>> accountSelectionListener,
      Provider<LauncherShortcutContextHolder> contextHolder,
      Provider<EntryLoadParams> entryLoadParams,
      Provider<AccountAbsenceChecker> accountStore,
      Provider<SearchBar.SearchListener> searchListener,
      Provider<SearchModeBar.SearchModeListener> searchModeListener,
      Provider<ActionBarView> actionBarView,
      Provider<ToolbarHelper> toolbarHelper,
      Provider<DocumentCreator> documentCreator,
      Provider<CrossAppHelper> crossAppHelper,
      Provider<SearchTextListener> searchTextListener,
      Provider<ChoicePopup> choicePopup,
      Provider<StartupTimingTracker> startupTimingTracker,
      Provider<Tracker> tracker,
      Provider<UiEventTracker> activityTracker,
      Provider<WelcomeLauncher> welcomeLauncher,
      Provider<ConstrainedEventBus> eventBus,
      Provider<ObserverRegistrationAdapter> observerRegistrationAdapter,
      Provider<ContextEventBus> contextEventBus,
      Provider<FragmentTransactionSafeWatcher> documentEntryRepository,
      Provider<VersionCheckPolicy> versionCheckPolicy,
      Provider<ScreenReaderHelper> screenReaderHelper,
      Provider<ForegroundFlag> foregroundFlag,
      Provider<IntentFactory> intentFactory,
      Provider<Set<LifecycleListener>> lifecycleListeners,
      Provider<UnifiedActionsMode> unifiedActionsMode,
      Provider<UnifiedActionsController> unifiedActionsController,
      Provider<DeleteHelper> deleteHelper,
      Provider<BannerViewHolder> bannerViewHolder,
      Provider<Optional<CarouselController>> carouselOptional,
      Provider<FolderColorResolver> folderColorResolver,
      Provider<DocumentModule2> documentModule,
      Provider<MemoryRecorder> memoryRecorder,
      Provider<SyncTrigger> syncTrigger,
      Provider<SelectionRemover> selectionRemover,
      Provider<ToastHolder> toastHolder,
      Provider<CreateMarker> createMarker,
      Provider<TutorialLauncher> tutorialLauncher,
      Provider<TutorialJournal> tutorialJournal,
      Provider<TeamDriveFeatures> teamDriveFeatures,
      Provider<TeamDriveActionWrapper> teamDriveActionWrapper,
      Provider<Connectivity> connectivity,
      Provider<SortSelectionSheetPresenter> sortSelectionSheetPresenter,
      Provider<LocalJsBinaryInUseIndicator> localJsBinaryInUseIndicator) {
    // Each argument is kept unchanged; nothing is validated or resolved here.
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

  /**
   * Fields are written in a fixed order. Eager get() calls run during this method in that same
   * order. Lazy-wrapped dependencies wait until the activity first calls get() on the Lazy.
   */
  @Override
  public final void injectMembers(Object target) {
    // Casting null succeeds, so the null check below still runs; a target of any other type fails
    // here with ClassCastException before any field is touched.
    DocListActivity instance = (DocListActivity) target;
    // Rejects null before any provider is called, so no dependency is created for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Raw provider, not a value: the activity calls get() itself whenever it needs the current
    // optional account id.
    instance.accountIdOptional = accountIdOptional;
    // Eager: get() runs now, so the accounts observer controller exists as soon as injection
    // returns.
    instance.accountsObserver = accountsObserver.get();
    // DoubleCheck.lazy builds the menu controller on the first Lazy.get() and returns that same
    // instance afterwards, even when called from several threads.
    instance.menuController = DoubleCheck.lazy(menuController);
    // The entry repository provider feeds the activity's resolverProvider field, lazily.
    instance.resolverProvider = DoubleCheck.lazy(entryRepository);
    // Handed over unresolved, like the account id provider.
    instance.crossAppStateSyncerStarter = crossAppStateSyncerStarter;
    instance.selectionState = selectionState.get();
    // The battery status monitor becomes batteryMonitorProvider and is built on first use.
    instance.batteryMonitorProvider = DoubleCheck.lazy(batteryStatusMonitor);
    instance.sharingPresenter = DoubleCheck.lazy(sharingPresenter);
    instance.featureChecker = featureChecker.get();
    instance.flagStore = flagStore.get();
    instance.navigationPathHolder = navigationPathHolder.get();
    instance.syncAccountTracker = syncAccountTracker.get();
    instance.gsmLazy = DoubleCheck.lazy(gsmLazy);
    instance.accountManagerLazy = DoubleCheck.lazy(accountManagerLazy);
    // The SelectionItemProvider instance is stored under the activity's selectionConfig field.
    instance.selectionConfig = selectionItemProvider.get();
    instance.garbageCollectorLazy = DoubleCheck.lazy(garbageCollectorLazy);
    // The selected entry tracker is stored as entryInformation.
    instance.entryInformation = selectedEntryTracker.get();
    instance.doclistController = doclistController.get();
    // Analytics logger and criterion set builder are both deferred until first use.
    instance.analyticsLogger = DoubleCheck.lazy(analyticsLogger);
    instance.criterionSetBuilder = DoubleCheck.lazy(criterionSetBuilder);
    instance.selectionController = selectionController.get();
    instance.syncStateRecorder = syncStateRecorder.get();
    instance.pickerHost = DoubleCheck.lazy(pickerHost);
    instance.filterRegistry = DoubleCheck.lazy(filterRegistry);
    // The task runner is fetched eagerly, so it is ready before any lazy dependency is touched.
    instance.taskRunner = taskRunner.get();
    // The network status monitor goes to networkMonitorProvider and is built lazily.
    instance.networkMonitorProvider = DoubleCheck.lazy(networkStatusMonitor);
    instance.serviceDependencies = DoubleCheck.lazy(serviceDependencies);
    instance.appInstalledListener = DoubleCheck.lazy(appInstalledListener);
    // The fragment is resolved lazily, so no fragment is obtained during injection itself.
    instance.fragment = DoubleCheck.lazy(fragment);
    instance.selectionAnimationHelper = selectionAnimationHelper.get();
    instance.accountSelectionListener = accountSelectionListener.get();
    instance.contextHolder = contextHolder.get();
    instance.entryLoadParams = entryLoadParams.get();
    instance.accountStore = DoubleCheck.lazy(accountStore);
    instance.searchListener = searchListener.get();
    instance.searchModeListener = searchModeListener.get();
    instance.actionBarView = actionBarView.get();
    instance.toolbarHelper = toolbarHelper.get();
    instance.documentCreator = DoubleCheck.lazy(documentCreator);
    instance.crossAppHelper = crossAppHelper.get();
    instance.searchTextListener = searchTextListener.get();
    instance.choicePopup = choicePopup.get();
    // The startup timing tracker is lazy, while the two trackers below are fetched eagerly.
    instance.startupTimingTracker = DoubleCheck.lazy(startupTimingTracker);
    instance.tracker = tracker.get();
    // A UiEventTracker is stored in the activity's activityTracker field.
    instance.activityTracker = activityTracker.get();
    instance.welcomeLauncher = welcomeLauncher.get();
    instance.eventBus = eventBus.get();
    instance.observerRegistrationAdapter = observerRegistrationAdapter.get();
    instance.contextEventBus = contextEventBus.get();
    // This field receives the FragmentTransactionSafeWatcher from the documentEntryRepository
    // provider.
    instance.documentEntryRepository = documentEntryRepository.get();
    instance.versionCheckPolicy = versionCheckPolicy.get();
    instance.screenReaderHelper = screenReaderHelper.get();
    instance.foregroundFlag = foregroundFlag.get();
    // The intent factory is stored lazily as intentFactoryProvider.
    instance.intentFactoryProvider = DoubleCheck.lazy(intentFactory);
    // A second, separate Lazy over the same provider as the documentCreator field above. Each Lazy
    // caches its own first result, so whether both fields give one shared creator depends on that
    // provider.
    instance.lazyDocumentCreator = DoubleCheck.lazy(documentCreator);
    instance.lifecycleListeners = lifecycleListeners.get();
    instance.actionsMode = DoubleCheck.lazy(unifiedActionsMode);
    instance.unifiedActionsController = DoubleCheck.lazy(unifiedActionsController);
    instance.deleteHelper = deleteHelper.get();
    // The banner view holder is stored as accountInfoBanner.
    instance.accountInfoBanner = bannerViewHolder.get();
    instance.carouselOptional = carouselOptional.get();
    instance.folderColorResolver = folderColorResolver.get();
    instance.documentModule = documentModule.get();
    instance.memoryRecorder = memoryRecorder.get();
    instance.syncTrigger = DoubleCheck.lazy(syncTrigger);
    instance.selectionRemover = DoubleCheck.lazy(selectionRemover);
    instance.toastHolder = toastHolder.get();
    instance.createMarker = createMarker.get();
    // The tutorial launcher provider becomes the activity's activityTrackerProvider, wrapped
    // lazily.
    instance.activityTrackerProvider = DoubleCheck.lazy(tutorialLauncher);
    instance.tutorialJournalProvider = DoubleCheck.lazy(tutorialJournal);
    instance.teamDriveFeatures = teamDriveFeatures.get();
    instance.teamDriveActionWrapper = DoubleCheck.lazy(teamDriveActionWrapper);
    instance.connectivity = DoubleCheck.lazy(connectivity);
    instance.sortSelectionSheetPresenter = sortSelectionSheetPresenter.get();
    // Last eager fetch. If any earlier get() throws, the activity keeps only the fields assigned
    // before that point.
    instance.localJsBinaryInUseIndicator = localJsBinaryInUseIndicator.get();
  }
}
