package unnamed;

import android.util.Log;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.IntoSet;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Scope;
import javax.inject.Singleton;

/**
 * The object graph behind the app's components. A binding for a type is found, in this order, in:
 * the instances bound to a graph (the application, the context, the component itself), the modules'
 * {@code @Provides} methods, the class's {@code @Inject} constructor, the implementation that
 * {@link #IMPLEMENTATIONS} names, the tree's generated factory for the type ({@code X_Factory},
 * {@code XFactory} ...), the graph's context when it is of the type (as the component locator
 * does), a class built through its public constructor, an {@code XImpl} class, and last what the
 * screen's activity hands out ({@link #FROM_CONTEXT}). Members are
 * injected through the {@code @Inject} fields and methods of the class and its superclasses.
 *
 * <p>A child graph (a context-scoped component) asks its parent for what it cannot serve itself;
 * singleton-scoped classes and {@code @Singleton} provider methods are built once, in the graph
 * that owns them (the root, for {@code @Inject} classes and those of {@link #CONSTRUCTED}).
 */
public final class BindingGraph {

  private static final String TAG = "BindingGraph";

  /** Where the generated factories and the relocated classes live. */
  private static final String PACKAGE = "unnamed.";

  /**
   * Interfaces whose one implementation has a name of its own (neither a factory nor an
   * {@code Impl} class points to it): interface, implementation.
   */
  private static final String[][] IMPLEMENTATIONS = {
      {"unnamed.WelcomeIntentFactory", "unnamed.WarmWelcomeManager"},
      {"unnamed.SyncAdapter", "unnamed.SyncManagerImpl"},
      {"unnamed.EntryActionPolicy", "unnamed.DefaultEntryActionPolicy"},
      {"com.google.android.apps.docs.tracker.Tracker", "unnamed.TrackerFanOut"},
      {"unnamed.EntryRepository", "unnamed.CachingEntryStore"},
      {"unnamed.NotificationRegistrar", "unnamed.GunsDatamixerServiceImpl"},
      {"unnamed.EntryOperations", "unnamed.ClassicEntryOperations"},
      {"unnamed.EntryExecutor", "unnamed.EntryFetcher"},
      {"unnamed.FilterRegistry", "unnamed.DriveFilterRegistry"},
      {"unnamed.DocListController", "unnamed.DocListControllerImpl"},
      {"unnamed.SyncTrigger", "unnamed.DocListSyncController"},
      {"unnamed.TaskTracker", "unnamed.SyncTaskManager"},
      {"unnamed.NetworkPolicy$PresenterFactoryBuilder", "unnamed.FileLoaderImpl"},
      {"unnamed.ModelSourceFactory", "unnamed.SyncerFactory"},
      {"unnamed.SyncTaskRegistry", "unnamed.SyncTaskManager"},
      {"unnamed.DocumentCreator", "unnamed.DocumentIntentFactory"},
      {"unnamed.DropActionHandler", "unnamed.OrganizeDropHandler"},
      {"unnamed.SyncMoreManager", "unnamed.SyncMoreController"},
      {"com.google.android.apps.docs.doclist.selection.SelectionModel", "unnamed.CachedSelectionModel"},
      {"unnamed.DocListFilterProvider", "unnamed.DriveDocListConfiguration"},
      {"unnamed.OperationHandler", "unnamed.OperationQueueImpl"},
      {"unnamed.EntrySyncStore", "unnamed.SyncRequestStore"},
      {"unnamed.AuthTokenStore", "unnamed.AccountAuthTokenStore"},
      {"unnamed.DocumentPreviewChecker", "unnamed.DfmCache"},
      {"unnamed.HttpIssuer", "unnamed.AuthenticatedHttpIssuer"},
      {"unnamed.ContentNotifier", "unnamed.DocListDatabase"},
      {"unnamed.DatabaseInstance", "unnamed.AccountDatabase"},
      {"unnamed.ActionBarView", "unnamed.ActionBarController"},
      {"unnamed.SearchLauncher", "unnamed.DocListSearchLauncher"},
      {"unnamed.NavigationListener", "unnamed.DocListController"},
      {"unnamed.ActionBarView$ActionBarListener", "unnamed.DocListController"},
      {"unnamed.SortSelectionSheetPresenter$SortSelectionListener", "unnamed.SyncStateRecorder"},
      {"unnamed.DocListAction", "unnamed.DocListActionHandler"},
      {"unnamed.FeedbackReporter", "unnamed.FeedbackHelper"},
      {"unnamed.SectionedAdapter", "unnamed.MergedDocListAdapter"},
      {"unnamed.PartialDownloadCache", "unnamed.LruPartialDownloadCache"},
      {"unnamed.ExportLinkProvider", "unnamed.ExportLinkResolver"},
      {"unnamed.EntryStoreOperations", "unnamed.EntryStoreDatabase"},
      // The composite dispatches to the card factory of each arrangement mode.
      {"unnamed.ViewDelegateFactory", "unnamed.CompositeCardFactory"},
      // The WebP-aware factory wraps the plain file decoder's factory: the outer one is bound.
      {"unnamed.ImageDecoder$DecoderFactory", "unnamed.WebpAwareDecoder$WebpDecoderFactory"},
      {"unnamed.LegacyEntryStore", "com.google.android.apps.docs.database.modelloader.SearchStateLoader"},
      {"unnamed.EntriesSyncer", "unnamed.EntriesSyncManager"},
      // The details panel's presenter (top card, information, sharing, activity); the other
      // implementation, SharingSectionsPresenter, holds the sharing sections alone.
      {"unnamed.SharingStateHolder", "unnamed.SharingPanelPresenter"},
      {"unnamed.SyncTargetResolver", "unnamed.ApiaryResumableUploader"},
      // The selection handle refreshes the screen's multi-select bar when the selection changes.
      {"unnamed.SelectionCallback", "unnamed.SelectionActionsController"},
      {"unnamed.DialogRegistryFactory",
          "com.google.android.apps.docs.doclist.dialogs.DialogRegistryFactoryImpl"},
      {"unnamed.Refreshable", "unnamed.PreferencesContentRefresher"},
      {"com.google.android.apps.docs.hats.HatsSurveyUserSelection", "unnamed.SurveySelectionPolicy"},
      {"unnamed.DiscussionService", "unnamed.DocosDiscussionActions"},
      // The comment editor's listeners (the pager's reply box registers; the editor tells them).
      {"unnamed.ObserverRegistry", "unnamed.Observables$MultiObservers"},
  };

  /**
   * Classes made once, through their public constructor, whose {@code @Inject} and singleton scope
   * the decompiled code lost (the app's database, its helper, the account metadata cache and the
   * cache of people's pictures with its loader thread), never by a factory of theirs, which makes a
   * new one on each call.
   */
  private static final Set<String> CONSTRUCTED = new HashSet<String>(java.util.Arrays.asList(
      "unnamed.AccountDatabase",
      "unnamed.DocListDatabase",
      "unnamed.AccountAboutContentReader",
      "unnamed.ContactPhotoLoader"));

  /**
   * Classes that a screen's module (lost from the tree) made through their one public constructor,
   * once per screen: the activity's action bar, the team-drive list's view factory and the
   * unified actions' controller (the actions screen's lifecycle listener, which its handler and the
   * doc list's menu reach too).
   */
  private static final Set<String> SCREEN_CONSTRUCTED = new HashSet<String>(java.util.Arrays.asList(
      "unnamed.ActionBarController",
      "unnamed.TeamDriveViewFactory",
      "unnamed.UnifiedActionsController",
      "unnamed.DocumentOpenerMembersInjector",
      // The discussion panel's model holder and its actions on the model (tracked under the
      // discussions' label).
      "unnamed.DiscussionModelBridge",
      "unnamed.DocosDiscussionActions",
      "unnamed.EditCommentDependencies"));

  /**
   * Types whose optional binding (an {@code Optional<X>} request) the app's lost modules filled:
   * the index's factory of the type serves it. The print screen's office-file converter.
   */
  private static final Set<String> PRESENT_OPTIONALS = new HashSet<String>(java.util.Arrays.asList(
      "unnamed.ConversionLauncher"));

  /**
   * What a screen's lost module took from its activity: the type, and the activity's method (no
   * arguments) that returns it.
   */
  private static final String[][] FROM_CONTEXT = {
      {"unnamed.FragmentManager2", "getSupportFragmentManager"},
      {"android.view.LayoutInflater", "getLayoutInflater"},
      {"unnamed.FetchModule", "getFetchModule"},
  };

  /**
   * Bindings whose qualifier the decompiled code lost, for the one consumer that asks for them:
   * consumer (a class, for its constructor, {@code Module.method}, or {@code Class.field} for an
   * injected field; {@code consumer#n} for its n-th parameter alone), requested type, the class
   * that serves it (a factory or an implementation; {@code Module#method} for a static provider
   * method that has no factory, {@code Type#method} for what a bound object's method returns).
   */
  private static final String[][] QUALIFIED = {
      // The client flags' base URL is the app's own StaticUrlConfig (InjectingFactory makes the
      // drive one through its @Inject (byte) marker constructor); BaseUrlFactory's optional
      // override was never bound.
      {"unnamed.RequestOpenerFactory", "unnamed.StaticUrlConfig", "unnamed.InjectingFactory"},
      {"unnamed.ApiRequestOpener", "unnamed.StaticUrlConfig", "unnamed.InjectingFactory"},
      // It rate-limits sync requests against the time of the last one, kept in the account's
      // preferences across runs, and against the account metadata's date: the wall clock.
      {"unnamed.SyncConfig", "unnamed.Clock", "unnamed.WallClockFactory"},
      // Its tasks time a finished transfer from the request's stored requestTime (a Date).
      {"unnamed.TaskStateFactory", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.FeatureCheckerImpl", "unnamed.SimpleFeature", "unnamed.ProvideDisabledFeatureFactory"},
      {"unnamed.FeatureCheckerImplFactory", "unnamed.SimpleFeature",
          "unnamed.ProvideDisabledFeatureFactory"},
      {"unnamed.ClientFlagsModule.provideClientFlags", "unnamed.SimpleFeature",
          "unnamed.ProvideDisabledFeatureFactory"},
      {"unnamed.AuthenticatedHttpIssuer", "unnamed.HttpIssuer", "unnamed.DefaultHttpIssuer"},
      {"unnamed.DocListDatabase", "java.lang.String", "unnamed.DatabaseNameFactory"},
      // It zips the files of the app's database (the name, its -shm and its -wal).
      {"unnamed.DatabaseDumperFactory", "java.lang.String", "unnamed.DatabaseNameFactory"},
      {"unnamed.DatabaseDumper", "java.lang.String", "unnamed.DatabaseNameFactory"},
      {"unnamed.AccountsObserverController", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      {"unnamed.DelayRateLimiter", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      {"unnamed.EntryTypeManager", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.CachingEntryStore", "unnamed.EntryRepository", "unnamed.DatabaseEntryLoader"},
      {"unnamed.EntryLoadParams", "java.lang.String", "unnamed.ActivityAccountNameFactory"},
      {"unnamed.DocListFeedTaskFactory", "java.lang.String", "unnamed.DriveSpacesFactory"},
      {"unnamed.SyncAlgorithmFactory", "java.lang.String", "unnamed.DriveSpacesFactory"},
      {"unnamed.CachingEntryStoreFactory", "unnamed.EntryRepository", "unnamed.DatabaseEntryLoader"},
      // FeedSyncTask, the one user, times a failed sync with it ("failed after %d ms").
      {"unnamed.DocListFeedTaskFactory", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      // NextDocFetcher stamps each fetch with it (FetchResult.timestampMillis, logged as fetchTimeMs).
      {"unnamed.NextDocFetcher$FetcherParams", "unnamed.Clock", "unnamed.WallClockFactory"},
      // Its rows' relative dates are formatted against "now" (Time.set(clock.read())).
      {"com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout.clock",
          "unnamed.Clock", "unnamed.WallClockFactory"},
      // The image loader's two filters keep apart sets of the models not to load again: the
      // first filter's set, then the fallback filter's (DocsGlideDaggerModule, no factories).
      {"unnamed.NetworkFetcher_Factory#1", "java.util.Set",
          "unnamed.DocsGlideDaggerModule#provideCacheSet"},
      {"unnamed.NetworkFetcher_Factory#2", "java.util.Set",
          "unnamed.DocsGlideDaggerModule#provideFallbackCacheSet"},
      // The image loader's module takes a loader factory for each model it registers; the one
      // named after the raw type (ModelLoaderFactory_Factory) makes the URL loader's only.
      {"com.google.android.apps.docs.net.glide.DocsGlideModule.fetchSpecLoaderFactory",
          "unnamed.ModelLoaderFactory", "unnamed.DocsGlideDaggerModule#provideFetchSpecLoaderFactory"},
      {"com.google.android.apps.docs.net.glide.DocsGlideModule.sizedUrlLoaderFactory",
          "unnamed.ModelLoaderFactory", "unnamed.ModelLoaderFactory_Factory"},
      {"com.google.android.apps.docs.net.glide.DocsGlideModule.fetchSpecModelLoaderFactory",
          "unnamed.ModelLoaderFactory", "unnamed.FetchSpecLoaderFactory_Factory"},
      // The root of a new doc list is the app's main filter (My Drive), the one the list resets to
      // (DocListControllerImpl.resetToDefaultPath: DocListFilterProvider.getSortOrder()); the
      // unqualified DriveModule.provideEntriesFilter is the trash's.
      {"unnamed.CriterionSetBuilder", "unnamed.EntriesFilter",
          "unnamed.DocListFilterProvider#getSortOrder"},
      {"unnamed.CriterionSetBuilderFactory", "unnamed.EntriesFilter",
          "unnamed.DocListFilterProvider#getSortOrder"},
      // It waits on it before its database work: the one delay limiter that the doc list's
      // scrolling pushes forward (DocListView.scrollThrottle), so background work yields to it.
      {"unnamed.SyncTaskManager", "unnamed.RateLimiter", "unnamed.DelayRateLimiter"},
      // The transfer notifier reads the entries of the sync's tasks on it: the same one.
      {"com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier",
          "unnamed.RateLimiter", "unnamed.DelayRateLimiter"},
      // The doc-list feed's page fetcher waits on it before each page: the same one, so a sync's
      // paging yields to the list's scrolling too.
      {"unnamed.MetadataSyncFetcher$FetcherDeps", "unnamed.RateLimiter", "unnamed.DelayRateLimiter"},
      {"unnamed.FetcherDepsFactory", "unnamed.RateLimiter", "unnamed.DelayRateLimiter"},
      // Its feed pages' database transactions wait and yield on it (SearchStateLoader
      // startRateLimiting / yieldIfNeeded), as the sync tasks' database work does; it times the
      // page in this process.
      {"unnamed.FeedProcessorDriverHelper.searchQuery", "unnamed.RateLimiter",
          "unnamed.DelayRateLimiter"},
      {"unnamed.FeedProcessorDriverHelper.clock", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      // The card factories format their rows' dates against "now" (CardFactory: Time.set(clock.read())).
      {"unnamed.DocGridCardFactory", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.DevicesArrangementView", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.PhotosGridDocList", "unnamed.Clock", "unnamed.WallClockFactory"},
      // It stores the time of its last collection of unreferenced files in the preferences and
      // compares it with "now" on a later start, days apart: the wall clock.
      {"com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl", "unnamed.Clock",
          "unnamed.WallClockFactory"},
      // Its blob store stamps a blob's file with the clock's time when it is opened (a file's
      // modification time): the wall clock.
      {"unnamed.ShinyContentManager", "unnamed.Clock", "unnamed.WallClockFactory"},
      // Its garbage collector drops the blobs whose expiry time is past: the same clock.
      {"unnamed.ShinyTaskFactory", "unnamed.Clock", "unnamed.WallClockFactory"},
      // It applies an account's pending operations in the background, one after another: the
      // utilities module's single background thread.
      {"unnamed.OperationQueueImpl", "java.util.concurrent.Executor", "unnamed.UtilitiesExecutorFactory"},
      // Its moves and removals run in the background, one after another (MoveEntryTask,
      // RemoveEntryTask): the same thread.
      {"unnamed.ClassicEntryOperations", "java.util.concurrent.Executor", "unnamed.UtilitiesExecutorFactory"},
      // Each content-sync worker takes a token from it before it starts an upload (SyncWorker's
      // upload limiter): the flag-sized token bucket.
      {"unnamed.ContentSyncManager", "unnamed.RateLimiter", "unnamed.TokenBucketRateLimiter"},
      // The discussion fragments' container, the panel's inner frame (the module's view id).
      {"unnamed.DiscussionStateController", "java.lang.Integer", "unnamed.ViewIdFactory"},
      {"unnamed.DiscussionSyncer", "java.lang.Integer", "unnamed.ViewIdFactory"},
      {"com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment.containerId",
          "java.lang.Integer", "unnamed.ViewIdFactory"},
      // The viewer's discussions are tracked under one label (events, sync time spans).
      {"unnamed.DiscussionTracker", "java.lang.String", "unnamed.DiscussionLabelFactory"},
      {"unnamed.ControllerModules", "java.lang.String", "unnamed.DiscussionLabelFactory"},
      {"unnamed.SyncerArgs", "java.lang.String", "unnamed.DiscussionLabelFactory"},
      {"unnamed.DocosDiscussionActions", "java.lang.String", "unnamed.DiscussionLabelFactory"},
      {"unnamed.DocumentDiscussionArgs", "java.lang.String", "unnamed.DiscussionLabelFactory"},
      // The syncer keeps an enabled switch it never reads; suggested edits off.
      {"unnamed.DiscussionSyncer", "java.lang.Boolean", "unnamed.DefaultBooleanFactory"},
      {"unnamed.SyncerArgs", "java.lang.Boolean", "unnamed.DefaultBooleanFactory"},
      {"unnamed.SyncerDependencies", "java.lang.Boolean", "unnamed.DefaultBooleanFactory"},
      // The discussion panel's container, by screen (its "column counts" are the container's view
      // id, landscape or not); of the helper's switches (multi-pane, "full screen", compact) the
      // comment editors read the plain one as whether they follow the text's mentions (the
      // assignment offered to the people mentioned): the app's default-on switch.
      {"unnamed.DiscussionViewHelper", "java.lang.Integer", "unnamed.ViewIdFactory"},
      {"unnamed.DiscussionViewHelper#4", "java.lang.Boolean", "unnamed.SingleBooleanFactory"},
      {"unnamed.DiscussionViewHelper", "java.lang.Boolean", "unnamed.DefaultBooleanFactory"},
      // Comment cards show the authors' avatars (the default face only where none loads).
      {"unnamed.CommentCardBinder", "java.lang.Boolean", "unnamed.DefaultBooleanFactory"},
      // The comment editor's mention suggestions (contacts autocomplete): the app's switch that is
      // on unless a module overrides it (SingleBooleanFactory over the empty override set).
      {"com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment.mentionsEnabled",
          "java.lang.Boolean", "unnamed.SingleBooleanFactory"},
      {"unnamed.SingleBooleanFactory", "java.util.Set", "unnamed.BooleanSetFactory"},
      // The viewer's file source fetches each file's metadata from the server: the server
      // requests' limiter, as the metadata sync's.
      {"com.google.android.apps.docs.drive.projector.DriveFileInfoSource.throttler", "unnamed.RateLimiter",
          "unnamed.DelayRateLimiter"},
      // Refills its tokens by the time passed since the last refill, in this process.
      {"unnamed.TokenBucketRateLimiter", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      // The drawer stores the account switcher's start time, which the sync compares with
      // System.currentTimeMillis() (AccountSyncRunnable): the wall clock.
      {"unnamed.SyncSession", "unnamed.Clock", "unnamed.WallClockFactory"},
      // It compares the switching time kept in the preferences with "now": the wall clock.
      {"com.google.android.apps.docs.contentstore.ShinyMigrator", "unnamed.Clock",
          "unnamed.WallClockFactory"},
      // A prediction request is stamped by the fetcher's clock and aged by the cache's against a
      // time-to-live in this process: one clock for both, the one that only runs forward.
      {"unnamed.QuickAccessFetcher", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      {"unnamed.QuickAccessFetcher$PredictionCache", "unnamed.Clock",
          "unnamed.RealtimeClockFactory"},
      {"unnamed.PredictFetcherFactory", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      // Its three Integers, by position (consumer#parameter): the local recent entries it keeps
      // (at most maxResults: apps_predict.num_preselections), the server's page of predictions
      // (pageSize: apps_predict.desired_num_results), and the recent entries it asks the source
      // for at least (minResults: apps_predict.min_corpus_size).
      {"unnamed.QuickAccessFetcher#8", "java.lang.Integer", "unnamed.NumPreselectionsFactory"},
      {"unnamed.QuickAccessFetcher#9", "java.lang.Integer", "unnamed.DesiredNumResultsFactory"},
      {"unnamed.QuickAccessFetcher#10", "java.lang.Integer", "unnamed.MinCorpusSizeFactory"},
      // The carousel: its first pinnedCount slots hold those local recent entries, and it shows
      // maxResults in all (the rest from the server's predictions).
      {"unnamed.CarouselInfoLoader#7", "java.lang.Integer", "unnamed.NumPreselectionsFactory"},
      {"unnamed.CarouselInfoLoader#8", "java.lang.Integer", "unnamed.DesiredNumResultsFactory"},
      // The carousel's lost quick-access module (QuickAccessUtil): its layout mode (the view
      // binder's card, the adapter's padding, the tracked layout), the tracked feature code, and
      // the switch that its controller and visibility read on each use.
      {"unnamed.CarouselInfoLoader#10", "java.lang.Integer",
          "unnamed.QuickAccessUtil#provideCarouselLayoutMode"},
      {"unnamed.CarouselInfoLoader#11", "java.lang.Boolean",
          "unnamed.QuickAccessUtil#provideCarouselFeatureCode"},
      {"unnamed.CarouselViewBinder#0", "java.lang.Integer",
          "unnamed.QuickAccessUtil#provideCarouselLayoutMode"},
      {"unnamed.CarouselRecyclerAdapter#2", "java.lang.Integer",
          "unnamed.QuickAccessUtil#provideCarouselLayoutMode"},
      {"unnamed.CarouselController#1", "java.lang.Boolean",
          "unnamed.QuickAccessUtil#provideCarouselEnabled"},
      // Its refresh timer: the screen's one (CarouselModule.provideActivityTimer) over a token
      // bucket timed by the flag (provideTimer), on the clock a token bucket runs on.
      {"unnamed.CarouselController#4", "unnamed.NonBlockingTokenSource", "unnamed.ActivityTimerFactory"},
      {"unnamed.ActivityTimerFactory#1", "unnamed.NonBlockingTokenSource", "unnamed.TimerProviderFactory"},
      {"unnamed.TimerProviderFactory", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      {"unnamed.CarouselVisibilityController#0", "java.lang.Boolean",
          "unnamed.QuickAccessUtil#provideCarouselEnabled"},
      {"unnamed.CarouselVisibilityController#1", "java.lang.Boolean",
          "unnamed.QuickAccessUtil#provideShowInSelectedTeamDrive"},
      // A tutorial's last-shown date is stored, and compared with now, in wall time.
      {"com.google.android.apps.docs.tutorial.impl.TutorialLaunchFragment.clock", "unnamed.Clock",
          "unnamed.WallClockFactory"},
      {"com.google.android.apps.docs.tutorial.impl.TutorialFragment.clock", "unnamed.Clock",
          "unnamed.WallClockFactory"},
      {"unnamed.SuggestionsTitle#1", "java.lang.Boolean",
          "unnamed.QuickAccessUtil#provideShowSuggestionsLink"},
      {"unnamed.CarouselRecyclerAdapter#3", "java.lang.Boolean",
          "unnamed.QuickAccessUtil#provideCarouselShowsHeader"},
      // It shows the carousel only where at least this many recent entries match (CountAtLeastTask
      // counts up to it): the least recent entries the predictions need (min_corpus_size).
      {"unnamed.CarouselVisibilityController#4", "java.lang.Integer",
          "unnamed.MinCorpusSizeFactory"},
      // The grid's column count is the list's width over a card's: the width that the screen
      // answers for "DocListViewWidth" (DocListLookupModule, through its factory).
      {"unnamed.DocListRecyclerPresenterFactory#7", "java.lang.Integer",
          "unnamed.IntegerProviderFactory"},
      // A sharing request's start is read from the controller's clock and its save's elapsed time
      // from the state's (SaveAclCallback): one clock, for a duration in this process.
      {"unnamed.SharingController.clock", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      {"unnamed.SharingState.clock", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      // The sharing manager's language code: the device's language.
      {"unnamed.AclManager", "java.lang.String", "unnamed.LanguageCodeFactory"},
      {"unnamed.AclManagerFactory", "java.lang.String", "unnamed.LanguageCodeFactory"},
      // The print launcher's chooser by SDK level is its module's (PrintHandlerFactory), not
      // the chooser's own (byte) marker constructor.
      {"unnamed.PrintLauncherFactory", "unnamed.SdkVersionProvider", "unnamed.PrintHandlerFactory"},
      // Task runners whose tasks load entries by spec (EntryAsyncTask: the runner's parameter is
      // the entry repository; the raw type lost which of the three runners a consumer took).
      {"unnamed.EntryRegistryBinding", "unnamed.AsyncTaskRunner", "unnamed.AsyncTaskRunnerFactory"},
      {"com.google.android.apps.docs.detailspanel.DetailActivityDelegate.permissionChecker",
          "unnamed.AsyncTaskRunner", "unnamed.AsyncTaskRunnerFactory"},
      // A pending install is stamped and aged (an hour at most) by it in this process.
      {"unnamed.AppInstallNotifier", "unnamed.Clock", "unnamed.RealtimeClockFactory"},
      // The promo catalog is refreshed in the background, its address stamped with the wall time
      // (a new query each time); the catalog's entries are chosen by the app's version code.
      {"unnamed.CrossAppPromoRefreshController", "java.util.concurrent.Executor",
          "unnamed.UtilitiesExecutorFactory"},
      {"unnamed.CrossAppPromoRefreshController", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.CatalogParserFactory", "java.lang.Integer", "unnamed.PackageInfoHelper#getVersionCode"},
      {"unnamed.CatalogParser", "int", "unnamed.PackageInfoHelper#getVersionCode"},
      // Device backups: the lists date their rows against "now" and the backup client drops the
      // backups whose expiry (a wall time from the server) has passed; the client asks for the
      // backups of the screen's account by its name.
      {"com.google.android.apps.docs.drive.carbon.BackupEntityListActivity.thumbnailLoader",
          "unnamed.Clock", "unnamed.WallClockFactory"},
      {"com.google.android.apps.docs.drive.carbon.BackupContentListActivity.clock", "unnamed.Clock",
          "unnamed.WallClockFactory"},
      {"unnamed.RetryingGrpcBackupService", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.GrpcBackupService", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.RetryingGrpcBackupService", "java.lang.String", "unnamed.ActivityAccountNameFactory"},
      {"unnamed.GrpcBackupService", "java.lang.String", "unnamed.ActivityAccountNameFactory"},
      // Notification times are the server's wall-clock times; the controller and the storage
      // notification age them against "now", as the download notifications do the download
      // manager's last-modified time.
      {"unnamed.NotificationControllerImpl", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.StorageNotificationProvider", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.DownloadNotificationHandler", "unnamed.Clock", "unnamed.WallClockFactory"},
      // The notification cards' relative times ("2 hours ago") against "now".
      {"unnamed.CommonTextRenderer", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.ActivityTextRenderer", "unnamed.Clock", "unnamed.WallClockFactory"},
      // The document opener's choices are filled by their generated members injector; its three
      // opener tables by kind: online content (editor app, presentation as PDF, site in the
      // browser), content on the device (cached file, editor app, presentation as PDF), and exports
      // (PDF for online documents, the file itself for files).
      {"unnamed.InjectedValueFactory", "dagger.MembersInjector", "unnamed.DocumentOpenerMembersInjector"},
      {"unnamed.DocumentOpenerMembersInjector#3", "unnamed.OpenerRegistry",
          "unnamed.PreviewAndExportOpenerFactory"},
      {"unnamed.DocumentOpenerMembersInjector#4", "unnamed.OpenerRegistry",
          "unnamed.CompositeDocumentOpenerFactory"},
      {"unnamed.DocumentOpenerMembersInjector#5", "unnamed.OpenerRegistry",
          "unnamed.PdfAndBlobOpenerFactory"},
      // The doc list's one fragment of its own besides the list: the "+" button (FabFragment,
      // built by its factory with its members).
      {"com.google.android.apps.docs.app.DocListActivity.fragment", "android.support.v4.app.Fragment",
          "unnamed.FabFragmentFactory"},
      // Search: a search is stored with its wall-clock time (the cached searches expire by it).
      {"com.google.android.apps.docs.fragment.OnlineSearchFragment.clock", "unnamed.Clock",
          "unnamed.WallClockFactory"},
      // The global search box's suggestions date each entry against "now".
      {"unnamed.SearchSuggestionProvider$Dependencies.sessionHolder", "unnamed.Clock",
          "unnamed.WallClockFactory"},
      // Another app's pick gets the file's content: a file as it is, an online document exported
      // (the export openers).
      {"com.google.android.apps.docs.drive.filepicker.GetContentActivity.openerFactory",
          "unnamed.OpenerRegistry", "unnamed.PdfAndBlobOpenerFactory"},
      // The team-drive list shows its empty view (a team drive to create, or none) from the
      // optional factory that the lost module bound.
      {"unnamed.TeamDriveListFactory", "unnamed.Optional",
          "unnamed.TeamDriveEmptyViewModule#provideEmptyViewFactory"},
      // A tapped row is opened by its screen's listener (the doc list's controller).
      {"com.google.android.apps.docs.doclist.view.legacy.DocListView.documentOpenListener",
          "unnamed.DocumentOpenListener", "unnamed.DocListLookupModule#provideDocumentOpenListener"},
      // The activity card dates its feed's last event by the wall clock.
      {"com.google.android.apps.docs.drive.detailspanel.ActivityCard", "unnamed.Clock",
          "unnamed.WallClockFactory"},
      // The activity card's rows date their events against now and open a target by loading
      // its entry from the repository.
      {"unnamed.ActivityEntryAdapterFactory", "unnamed.Clock", "unnamed.WallClockFactory"},
      {"unnamed.ActivityEntryAdapterFactory", "unnamed.AsyncTaskRunner", "unnamed.AsyncTaskRunnerFactory"},
      // The details panel's top card opens its entry through the details screen's opener.
      {"unnamed.CardModel", "unnamed.DocumentOpenRequestListener",
          "unnamed.DocListLookupModule#provideDocumentOpenListener2"},
      // The web view's client opens a link to the home path in the home screen (its first
      // activity class) and a link to another document in the link handler (its second).
      {"com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity.fallbackActivity",
          "java.lang.Class", "unnamed.HomeActivityClassFactory"},
      {"com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity.signInActivity",
          "java.lang.Class", "unnamed.OpenUrlActivityClassFactory"},
  };

  /**
   * Types that several factories or provider methods make under qualifiers the decompiled code
   * lost: an unqualified request for one of them is not served (it would pick at random).
   */
  private static final Set<String> AMBIGUOUS = new HashSet<String>(java.util.Arrays.asList(
      "java.lang.Integer", "java.lang.Long", "java.lang.Boolean", "java.lang.String",
      "java.lang.Object", "unnamed.Optional", "unnamed.SimpleFeature", "unnamed.Clock",
      "unnamed.OpenerRegistry", "unnamed.ConfirmSharingDialogManager$ConfirmStep",
      "unnamed.NonBlockingTokenSource", "unnamed.GclConfig",
      "unnamed.AccountChangeListener", "unnamed.TutorialBase", "unnamed.EmptyImmutableSet",
      "unnamed.DrawableSource<com.google.android.apps.docs.entry.fetching.FetchSpec>"));

  /**
   * Factories of {@code @Nullable} provider methods (their get() hands on a null lookup, where the
   * others throw): a null product is the binding, as their consumers expect (EntryActionHelper
   * checks its listener). The details panel has no entry-action listener of its screen.
   */
  private static final Set<String> NULLABLE = new HashSet<String>(java.util.Arrays.asList(
      "unnamed.ProvideEntryActionListenerFactory",
      "unnamed.ProvideViewModeQuerierFactory"));

  /**
   * What {@link #fromFactory} and {@link #makeWith} (asked for a type) return for the null product
   * of a factory of {@link #NULLABLE}.
   */
  private static final Object NULL_PRODUCT = new Object();

  /** FactoryIndex by type name, built on first use. */
  private static Map<String, List<String>> factoryIndex;

  /**
   * Types that one screen shares: made once per context component (as an activity scope would),
   * so the activity, its fragments and its views see the same navigation path, doc-list load,
   * selection and event bus.
   */
  private static final Set<String> CONTEXT_SCOPED = new HashSet<String>(java.util.Arrays.asList(
      "unnamed.NavigationPathState",
      "unnamed.NavigationPathHolder",
      "unnamed.SyncStateRecorder",
      "unnamed.ContextEventBus",
      "unnamed.SearchController",
      "unnamed.SelectionState",
      "unnamed.SelectedEntryTracker",
      "unnamed.SelectionItemProvider",
      "unnamed.EntryLoadParams",
      "unnamed.DocListController",
      "unnamed.DocListControllerImpl",
      "unnamed.SyncTrigger",
      "unnamed.DocListSyncController",
      "unnamed.SyncMoreManager",
      "unnamed.SyncMoreController",
      "com.google.android.apps.docs.doclist.selection.SelectionModel",
      "unnamed.ActionBarView",
      "unnamed.ActionBarController",
      "unnamed.UnifiedActionsController",
      // The carousel: the adapter shows the data of the loader that the controller loads
      // (CarouselModule.provideChips reads the loader's data), and the visibility that both read.
      "unnamed.CarouselController",
      "unnamed.CarouselInfoLoader",
      "unnamed.CarouselVisibilityController",
      // Registers the screen's theme producer on its event bus: a second one is refused there.
      "unnamed.TrashNavigationManager",
      // The details panel: the presenter and the cards it builds share its top card's binder,
      // the header that collapses over the list, the information adapter, the sharing presenter
      // and the save-state notifier.
      "unnamed.CardBinder",
      "unnamed.DetailHeaderScrollListener",
      "unnamed.InformationCardAdapter",
      "unnamed.SharingPresenter",
      "unnamed.SaveStateNotifier",
      // The multi-select bar of the screen, which its selection handle refreshes (SelectionCallback).
      "unnamed.SelectionActionsController",
      // The list's menu, whose handlers the bar joins (its items are the bar's actions).
      "unnamed.DocListMenuController",
      // The entry actions of the screen: their open in progress ends when the screen resumes.
      "unnamed.EntryActionHelper",
      // The viewer's discussions: the panel's controllers, model, milestones and the one thread
      // that updates the model, one per screen.
      "unnamed.EnumStateMonitor",
      "unnamed.DiscussionController",
      "unnamed.DiscussionStateController",
      "unnamed.DiscussionSyncer",
      "com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel",
      "unnamed.DiscussionModelBridge",
      "unnamed.DiscussionLoader",
      "unnamed.DocosDiscussionActions",
      "unnamed.ListenerDispatcher",
      "unnamed.ListenableExecutor",
      "unnamed.ItemSelector",
      "unnamed.ModelPair",
      "unnamed.TransitionStack",
      "unnamed.StringSetHolder",
      "unnamed.DiscussionNavigator",
      "unnamed.ConnectivityState",
      "unnamed.AclFixerManager",
      "com.google.android.libraries.docs.discussion.CanCommentStatusChecker",
      "unnamed.Observables$MultiObservers",
      // The sharing screens' controller: the confirm-sharing flow finds the listener that the
      // add-people dialog put under its tag (ListenerRegistry), and the screen and its dialogs
      // wait on one sending flag (ConfirmDialogController).
      "unnamed.SharingController"));

  /**
   * Types made once for the app, in the screen that first asks for them (the document list): the
   * delayed removal keeps the pending removals that the lists and the details panel read, and the
   * undo of its banner, tapped after the removing screen has finished, syncs the list's screen.
   */
  private static final Set<String> FIRST_SCREEN_SCOPED = new HashSet<String>(
      java.util.Arrays.asList("unnamed.AccountProvider"));

  /**
   * The requests in progress when the last failure on this thread first left a {@code get}: the
   * path from the injected member down to what failed, for the report of {@link #UNRESOLVED}.
   */
  private static final ThreadLocal<Object[]> FAILURE_PATH = new ThreadLocal<Object[]>();

  /** Binding types that could not be served, with the reason; read by the start's report. */
  public static final Map<String, String> UNRESOLVED =
      Collections.synchronizedMap(new LinkedHashMap<String, String>());

  private static final ThreadLocal<Set<Type>> IN_PROGRESS = new ThreadLocal<Set<Type>>() {
    @Override
    protected Set<Type> initialValue() {
      return new LinkedHashSet<Type>();
    }
  };

  /**
   * A request, by a provider method or generated factory, for the very type it makes: the
   * decompiled code lost the qualifier or the subtype that told the two keys apart (a pass-through
   * {@code provideX(X x)}, or {@code ShinyContentMigrator.selectProvider} between {@code Lazy<X>}
   * and {@code Optional<Lazy<X>>}). Dagger rejects a binding that asks for its own key, so the
   * request is for the binding beneath the provider: served by the type's {@code @Inject}
   * constructor, implementation or context, never by a provider method or factory.
   */
  private static final class Beneath implements Type {
    final Type type;

    Beneath(Type type) {
      this.type = type;
    }

    @Override
    public String getTypeName() {
      return type.getTypeName() + " (beneath its provider)";
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof Beneath && ((Beneath) other).type.equals(type);
    }

    @Override
    public int hashCode() {
      return type.hashCode() * 31 + 7;
    }

    @Override
    public String toString() {
      return getTypeName();
    }
  }

  private final BindingGraph parent;
  private final List<Object> modules = new ArrayList<Object>();
  private final Map<Type, Object> instances = new HashMap<Type, Object>();
  private final Map<Type, Method> provides = new HashMap<Type, Method>();
  /** Types that two or more provider methods of this graph make (qualifiers lost). */
  private final Set<Type> ambiguousProvides = new HashSet<Type>();
  private final Map<Type, List<Method>> setContributions = new HashMap<Type, List<Method>>();
  private final Map<Object, Object> scoped = new HashMap<Object, Object>();
  private Object context;

  public BindingGraph(BindingGraph parent, Object... modules) {
    this.parent = parent;
    for (Object module : modules) {
      if (module != null) {
        addModule(module);
      }
    }
  }

  public BindingGraph root() {
    return parent == null ? this : parent.root();
  }

  private void addModule(Object module) {
    modules.add(module);
    for (Class<?> c = module.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Method method : c.getDeclaredMethods()) {
        if (!isProvider(method)) {
          continue;
        }
        method.setAccessible(true);
        Type type = method.getGenericReturnType();
        if (method.isAnnotationPresent(IntoSet.class)) {
          contributions(type).add(method);
        } else if (method.isAnnotationPresent(ElementsIntoSet.class)) {
          contributions(elementType(type)).add(method);
        } else if (!provides.containsKey(type)) {
          provides.put(type, method);
          if (type.getTypeName().startsWith("java.lang.") && AMBIGUOUS.contains(type.getTypeName())) {
            // A plain value (a count, a switch) is told apart only by the qualifier the decompiled
            // code lost: it serves the consumers that the table of qualified bindings names.
            ambiguousProvides.add(type);
          }
        } else if (!provides.get(type).equals(method)) {
          ambiguousProvides.add(type);
        }
      }
    }
  }

  /**
   * A module method that provides a binding: annotated {@code @Provides}, or, where the annotation
   * is not kept at run time, a value-returning method named {@code provide...}.
   */
  private static boolean isProvider(Method method) {
    if (method.isAnnotationPresent(dagger.Provides.class)) {
      return true;
    }
    return !method.isSynthetic() && method.getReturnType() != void.class
        && method.getName().startsWith("provide");
  }

  private List<Method> contributions(Type elementType) {
    List<Method> list = setContributions.get(elementType);
    if (list == null) {
      list = new ArrayList<Method>();
      setContributions.put(elementType, list);
    }
    return list;
  }

  /** Binds an instance to its own class and to the given types. */
  public void bind(Object instance, Type... types) {
    instances.put(instance.getClass(), instance);
    for (Type type : types) {
      instances.put(type, instance);
    }
  }

  /**
   * Sets the context this graph was made for; an interface that nothing else binds is looked up on
   * it.
   */
  public void setContext(Object context) {
    this.context = context;
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Class<T> type) {
    return (T) get((Type) type);
  }

  /** Returns the instance bound to the type, building it and what it needs. */
  public Object get(Type type) {
    Set<Type> inProgress = IN_PROGRESS.get();
    if (!inProgress.add(type)) {
      throw new IllegalStateException("Dependency cycle at " + type.getTypeName() + cyclePath(inProgress, type));
    }
    try {
      return getScoped(type);
    } catch (RuntimeException | Error e) {
      if (!isRecorded(e)) {
        FAILURE_PATH.set(new Object[] {e, pathOf(inProgress)});
      }
      throw e;
    } finally {
      inProgress.remove(type);
    }
  }

  private static String pathOf(Set<Type> inProgress) {
    StringBuilder path = new StringBuilder();
    for (Type t : inProgress) {
      path.append(path.length() == 0 ? "" : " -> ").append(t.getTypeName());
    }
    return path.toString();
  }

  /** Whether the failure is, or wraps, the one whose path was recorded. */
  private static boolean isRecorded(Throwable e) {
    Object[] last = FAILURE_PATH.get();
    for (Throwable t = e; last != null && t != null; t = t.getCause() == t ? null : t.getCause()) {
      if (t == last[0]) {
        return true;
      }
    }
    return false;
  }

  private Object getScoped(Type type) {
    BindingGraph screen = CONTEXT_SCOPED.contains(rawType(type).getName()) ? contextGraph() : null;
    boolean appWide = FIRST_SCREEN_SCOPED.contains(rawType(type).getName()) && contextGraph() != null;
    if (screen == null && !appWide) {
      return resolve(type);
    }
    screen = appWide ? root() : screen;
    Object key = "screen:" + type.getTypeName();
    synchronized (screen.scoped) {
      if (screen.scoped.containsKey(key)) {
        return screen.scoped.get(key);
      }
    }
    Object made = resolve(type);
    synchronized (screen.scoped) {
      if (!screen.scoped.containsKey(key)) {
        screen.scoped.put(key, made);
      }
      return screen.scoped.get(key);
    }
  }

  /** The requests of the cycle, from the type's first request on (for the cycle's message). */
  private static String cyclePath(Set<Type> inProgress, Type type) {
    StringBuilder path = new StringBuilder();
    boolean inCycle = false;
    for (Type t : inProgress) {
      inCycle |= t.equals(type);
      if (inCycle) {
        path.append(path.length() == 0 ? " (" : " -> ").append(t.getTypeName());
      }
    }
    return path.append(" -> ").append(type.getTypeName()).append(")").toString();
  }

  /** The nearest context component (a graph with a parent and a context), or null. */
  private BindingGraph contextGraph() {
    for (BindingGraph g = this; g != null; g = g.parent) {
      if (g.parent != null && g.context != null) {
        return g;
      }
    }
    return null;
  }

  /** The binding for a method's return type, as declared (generic types included). */
  public Object getReturnOf(Class<?> owner, String methodName, Class<?>... parameterTypes) {
    try {
      return get(owner.getMethod(methodName, parameterTypes).getGenericReturnType());
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** A provider that resolves the type on each get. */
  public <T> Provider<T> provider(final Type type) {
    return new Provider<T>() {
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) BindingGraph.this.get(type);
      }
    };
  }

  private Object resolve(Type requested) {
    boolean beneath = requested instanceof Beneath;
    Type type = beneath ? ((Beneath) requested).type : requested;
    Class<?> raw = rawType(type);
    Type[] args = type instanceof ParameterizedType
        ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
    if (raw == Provider.class || raw == dagger.internal.Factory.class) {
      return provider(args.length > 0 ? upper(args[0]) : Object.class);
    }
    if (raw == javax.inject.Provider.class) {
      final Provider<Object> provider = provider(args.length > 0 ? upper(args[0]) : Object.class);
      return (javax.inject.Provider<Object>) provider::get;
    }
    if (raw == Lazy.class) {
      return DoubleCheck.lazy(provider(args.length > 0 ? upper(args[0]) : Object.class));
    }
    if (raw == MembersInjector.class) {
      return (MembersInjector<Object>) this::injectMembers;
    }
    Object bound = findInstance(type);
    if (bound != null) {
      return bound;
    }
    if (raw == Optional.class) {
      // A factory that makes this very Optional (a provider method that chooses what it holds)
      // serves it; an optional binding of the inner type otherwise.
      for (String factory : beneath ? Collections.<String>emptyList() : indexed(type.getTypeName())) {
        Object made = makeWith(factory, Optional.class);
        if (made != null) {
          return made;
        }
      }
      Type inner = args.length > 0 ? upper(args[0]) : Object.class;
      return hasBinding(inner) ? Optional.fromNullable(get(inner)) : Optional.absent();
    }
    if (raw == Set.class) {
      return collectSet(args.length > 0 ? upper(args[0]) : Object.class, type);
    }
    if (raw == Map.class && findProvides(type) == null) {
      // A map that no module provides is a consumer's own cache (its provider method is lost).
      return new HashMap<Object, Object>();
    }
    if (raw == android.util.ArrayMap.class && findProvides(type) == null) {
      // The same, asked for as the platform's ArrayMap (the carousel's visibility results).
      return new android.util.ArrayMap<Object, Object>();
    }
    BindingGraph owner = beneath ? null : findProvides(type);
    if (owner != null) {
      if (owner.ambiguousProvides.contains(type)) {
        throw new IllegalStateException("Several unqualified bindings for " + type.getTypeName());
      }
      return owner.callProvides(owner.provides.get(type));
    }
    Constructor<?> constructor = injectConstructor(type, raw);
    if (constructor != null) {
      if (!isScoped(raw) && hasScope(constructor.getAnnotations())) {
        // A scope on the constructor (the decompiled form of a scoped @Inject class): made once in
        // the screen that asks for it (a details panel's adapters take the activity), once in the
        // application outside a screen.
        BindingGraph screen = contextGraph();
        return (screen != null ? screen : root()).construct(type, constructor, true);
      }
      BindingGraph builder = isScoped(raw) ? root() : this;
      return builder.construct(type, constructor, isScoped(raw));
    }
    // An interface's implementation named in the table wins over a factory found by name or index
    // (DocListActionFactory makes DocListMenuActions, not the DocListAction its name suggests).
    if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
      for (String[] pair : IMPLEMENTATIONS) {
        Class<?> impl = pair[0].equals(raw.getName()) ? loadClass(pair[1]) : null;
        if (impl != null && raw.isAssignableFrom(impl)) {
          return get(impl);
        }
      }
    }
    boolean once = CONSTRUCTED.contains(raw.getName());
    Object made = beneath || once ? null : fromFactory(raw);
    if (made != null) {
      return made == NULL_PRODUCT ? null : made;
    }
    made = beneath || once ? null : fromIndex(type, raw);
    if (made != null) {
      return made == NULL_PRODUCT ? null : made;
    }
    for (String[] pair : IMPLEMENTATIONS) {
      if (pair[0].equals(raw.getName()) && !raw.isInterface()
          && !Modifier.isAbstract(raw.getModifiers())) {
        Class<?> boundClass = loadClass(pair[1]);
        if (boundClass != null && raw.isAssignableFrom(boundClass) && boundClass != raw) {
          return get(boundClass);
        }
      }
    }
    // The screen itself, asked for by one of its own classes (never a new instance of it).
    for (BindingGraph g = this; g != null; g = g.parent) {
      if (g.context != null && raw.isInstance(g.context) && raw != Object.class) {
        return g.context;
      }
    }
    Constructor<?> plain = plainConstructor(raw);
    if (plain != null) {
      Object built = (once ? root() : this).construct(type, plain, once);
      // The lost database module opened the database it made; the open runs in the background.
      if (built instanceof DatabaseInstance) {
        ((DatabaseInstance) built).openInBackground();
      }
      return built;
    }
    if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
      Class<?> impl = loadClass(raw.getName() + "Impl");
      if (impl != null && raw.isAssignableFrom(impl)) {
        return get(impl);
      }
    }
    // An interface that declares nothing and that nothing implements: the lost module bound some
    // object to it that no consumer can ask anything of.
    if (raw.isInterface() && raw.getMethods().length == 0) {
      return java.lang.reflect.Proxy.newProxyInstance(raw.getClassLoader(), new Class<?>[] {raw},
          (proxy, method, arguments) -> "equals".equals(method.getName()) ? proxy == arguments[0]
              : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy)
              : raw.getName());
    }
    for (String[] row : FROM_CONTEXT) {
      if (row[0].equals(raw.getName())) {
        for (BindingGraph g = this; g != null; g = g.parent) {
          if (g.context != null) {
            try {
              return g.context.getClass().getMethod(row[1]).invoke(g.context);
            } catch (NoSuchMethodException | IllegalAccessException e) {
              continue;
            } catch (InvocationTargetException e) {
              throw rethrow(e);
            }
          }
        }
      }
    }
    // A platform service (ConnectivityManager ...): the lost system-service module took it from the
    // application's context.
    if (raw.getName().startsWith("android.") && !raw.isPrimitive()) {
      Object service = get(android.content.Context.class)
          .getSystemService(raw);
      if (service != null) {
        return service;
      }
    }
    throw new IllegalStateException("No binding for " + type.getTypeName());
  }

  /** Whether the type can be served (used for optional bindings). */
  private boolean hasBinding(Type type) {
    Class<?> raw = rawType(type);
    if (type instanceof Beneath) {
      type = ((Beneath) type).type;
    } else if (findProvides(type) != null || PRESENT_OPTIONALS.contains(raw.getName())) {
      return true;
    }
    if (findInstance(type) != null || injectConstructor(raw) != null) {
      return true;
    }
    for (BindingGraph g = this; g != null; g = g.parent) {
      if (raw.isInstance(g.context)) {
        return true;
      }
    }
    return false;
  }

  private Object findInstance(Type type) {
    for (BindingGraph g = this; g != null; g = g.parent) {
      Object instance = g.instances.get(type);
      if (instance == null && type instanceof ParameterizedType) {
        // An instance bound by its class serves that class with any type arguments (the
        // application's DispatchingAndroidInjector, asked for as DispatchingAndroidInjector<Activity>).
        instance = g.instances.get(rawType(type));
      }
      if (instance != null) {
        return instance;
      }
      for (Object module : g.modules) {
        if (module.getClass() == type) {
          return module;
        }
      }
    }
    return null;
  }

  private BindingGraph findProvides(Type type) {
    for (BindingGraph g = this; g != null; g = g.parent) {
      if (g.provides.containsKey(type)) {
        return g;
      }
    }
    return null;
  }

  private Object moduleFor(Class<?> declaringClass) {
    for (Object module : modules) {
      if (declaringClass.isInstance(module)) {
        return module;
      }
    }
    return null;
  }

  private Object callProvides(Method method) {
    boolean scopedMethod = hasScope(method.getAnnotations());
    if (scopedMethod) {
      synchronized (scoped) {
        if (scoped.containsKey(method)) {
          return scoped.get(method);
        }
      }
    }
    Object[] params = resolveFor(method.getDeclaringClass().getName() + "." + method.getName(),
        method.getGenericParameterTypes(),
        Collections.singleton(method.getGenericReturnType().getTypeName()));
    Object result;
    try {
      Object target = Modifier.isStatic(method.getModifiers())
          ? null : moduleFor(method.getDeclaringClass());
      result = method.invoke(target, params);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw rethrow(e);
    }
    if (scopedMethod) {
      synchronized (scoped) {
        if (scoped.containsKey(method)) {
          return scoped.get(method);
        }
        scoped.put(method, result);
      }
    }
    return result;
  }

  private Set<Object> collectSet(Type elementType, Type setType) {
    BindingGraph owner = findProvides(setType);
    if (owner != null) {
      @SuppressWarnings("unchecked")
      Set<Object> provided = (Set<Object>) owner.callProvides(owner.provides.get(setType));
      return provided;
    }
    Set<Object> result = new LinkedHashSet<Object>();
    // A contribution that cannot be made is left out (and reported), so the others still serve.
    for (String factory : indexed(setType.getTypeName())) {
      try {
        Object made = makeWith(factory, null);
        if (made instanceof Collection) {
          result.addAll((Collection<?>) made);
        }
      } catch (RuntimeException | LinkageError e) {
        unresolved(factory, setType, e);
      }
    }
    for (String factory : indexed(elementType.getTypeName())) {
      if (passedOnByAnother(factory, elementType)) {
        continue;
      }
      try {
        Object made = makeWith(factory, null);
        // The element type's own binding may be the composite over this very set (it takes the
        // set: CompositeGarbageCollector): it is no member of the set.
        if (made != null && !takesSet(made, setType)) {
          result.add(made);
        }
      } catch (RuntimeException | LinkageError e) {
        unresolved(factory, setType, e);
      }
    }
    for (BindingGraph g = this; g != null; g = g.parent) {
      List<Method> methods = g.setContributions.get(elementType);
      if (methods == null) {
        continue;
      }
      for (Method method : methods) {
        Object value = g.callProvides(method);
        if (method.isAnnotationPresent(ElementsIntoSet.class)) {
          result.addAll((Collection<?>) value);
        } else {
          result.add(value);
        }
      }
    }
    return Collections.unmodifiableSet(result);
  }

  /**
   * Whether another factory of the element type takes a provider of it: that one is the set's
   * contribution (a provides-into-set passing the element's binding on), this one the element's
   * own binding, no member (ProjectorLaunchActivity's Optional<ContextHolder> over a set of one).
   */
  private static boolean passedOnByAnother(String factory, Type elementType) {
    for (String other : indexed(elementType.getTypeName())) {
      Class<?> c = other.equals(factory) || other.indexOf('#') > 0 ? null : loadClass(other);
      for (Constructor<?> constructor : c == null ? new Constructor<?>[0] : c.getDeclaredConstructors()) {
        for (Type parameter : constructor.getGenericParameterTypes()) {
          if (parameter.getTypeName().equals(Provider.class.getName() + "<" + elementType.getTypeName() + ">")) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /** Whether the object's class is made from the set (directly, or through a Lazy or Provider). */
  private static boolean takesSet(Object made, Type setType) {
    for (Constructor<?> constructor : made.getClass().getDeclaredConstructors()) {
      for (Type parameter : constructor.getGenericParameterTypes()) {
        if (parameter.getTypeName().contains(setType.getTypeName())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The constructor's parameter types, each of the class's type variables replaced by the
   * requested type's argument (a generic opener made for given item and fallback openers).
   */
  private static Type[] actualTypes(Type key, Constructor<?> constructor) {
    Type[] types = constructor.getGenericParameterTypes();
    java.lang.reflect.TypeVariable<?>[] variables = constructor.getDeclaringClass().getTypeParameters();
    Type[] args = key instanceof ParameterizedType
        ? ((ParameterizedType) key).getActualTypeArguments() : new Type[0];
    for (int i = 0; i < types.length; i++) {
      for (int v = 0; v < variables.length && v < args.length; v++) {
        types[i] = variables[v].equals(types[i]) ? args[v] : types[i];
      }
    }
    return types;
  }

  private Object construct(Type key, Constructor<?> constructor, boolean cache) {
    if (cache) {
      synchronized (scoped) {
        if (scoped.containsKey(key)) {
          return scoped.get(key);
        }
      }
    }
    Object[] params = resolveFor(constructor.getDeclaringClass().getName(),
        actualTypes(key, constructor), Collections.<String>emptySet());
    Object instance;
    try {
      instance = constructor.newInstance(params);
    } catch (InstantiationException | IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw rethrow(e);
    }
    injectMembers(instance);
    if (cache) {
      synchronized (scoped) {
        if (scoped.containsKey(key)) {
          return scoped.get(key);
        }
        scoped.put(key, instance);
      }
    }
    return instance;
  }

  /**
   * Builds the type with the tree's generated factory for it, when there is one whose product is of
   * the type.
   */
  private Object fromFactory(Class<?> raw) {
    if (AMBIGUOUS.contains(raw.getName())) {
      // Its qualifier is lost: a factory found by the type's name is one of several.
      return null;
    }
    String simple = raw.getSimpleName();
    String outer = raw.getEnclosingClass() == null ? "" : raw.getEnclosingClass().getSimpleName();
    String[] candidates = {
        simple + "_Factory", simple + "Factory", outer + simple + "Factory",
        "Provide" + simple + "Factory", "NonNull" + simple + "Factory", simple + "ProviderFactory"
    };
    for (String candidate : candidates) {
      Class<?> factoryClass = loadClass(PACKAGE + candidate);
      if (factoryClass == null
          || !dagger.internal.Factory.class.isAssignableFrom(factoryClass)
          || factoryClass.getDeclaredConstructors().length == 0) {
        continue;
      }
      Constructor<?> constructor = factoryClass.getDeclaredConstructors()[0];
      constructor.setAccessible(true);
      try {
        Object[] params = resolveFor(factoryClass.getName(), constructor.getGenericParameterTypes(),
            productsOf(factoryClass.getName(), raw));
        Object product = ((dagger.internal.Factory<?>) constructor.newInstance(params)).get();
        if (raw.isInstance(product)) {
          return product;
        }
        if (product == null && NULLABLE.contains(factoryClass.getName())) {
          return NULL_PRODUCT;
        }
      } catch (InstantiationException | IllegalAccessException e) {
        continue;
      } catch (InvocationTargetException e) {
        throw rethrow(e);
      }
    }
    return null;
  }

  /**
   * Builds a product with the named factory (or, for a class that is no factory, gets the class);
   * null when the class is missing or makes nothing of the wanted type.
   */
  private Object makeWith(String className, Class<?> wanted) {
    int hash = className.indexOf('#');
    if (hash > 0) {
      // A static provider method of a module that has no generated factory (Module#method), or a
      // method of a bound object that a lost provider method read the binding from (Type#method).
      Class<?> module = loadClass(className.substring(0, hash));
      for (Method method : module == null ? new Method[0] : module.getDeclaredMethods()) {
        if (!method.getName().equals(className.substring(hash + 1))) {
          continue;
        }
        method.setAccessible(true);
        Object product;
        if (Modifier.isStatic(method.getModifiers())) {
          product = (hasScope(method.getAnnotations()) ? root() : this).callProvides(method);
        } else {
          Object target = get(module);
          try {
            product = method.invoke(target, resolveFor(className,
                method.getGenericParameterTypes(), Collections.<String>emptySet()));
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          } catch (InvocationTargetException e) {
            throw rethrow(e);
          }
        }
        return wanted == null || wanted.isInstance(product) ? product : null;
      }
      return null;
    }
    Class<?> c = loadClass(className);
    if (c == null) {
      return null;
    }
    if (!dagger.internal.Factory.class.isAssignableFrom(c) && Provider.class.isAssignableFrom(c)) {
      // A provider class of the tree (not a generated factory): built, then asked.
      Object product = ((Provider<?>) get(c)).get();
      return wanted == null || wanted.isInstance(product) ? product : null;
    }
    if (!dagger.internal.Factory.class.isAssignableFrom(c)) {
      return wanted == null || wanted.isAssignableFrom(c) ? get(c) : null;
    }
    Constructor<?>[] constructors = c.getDeclaredConstructors();
    if (constructors.length == 0) {
      return null;
    }
    Constructor<?> constructor = constructors[0];
    constructor.setAccessible(true);
    try {
      Object[] params = resolveFor(c.getName(), constructor.getGenericParameterTypes(),
          productsOf(c.getName(), wanted));
      Object product = ((dagger.internal.Factory<?>) constructor.newInstance(params)).get();
      if (product == null && wanted != null && NULLABLE.contains(c.getName())) {
        return NULL_PRODUCT;
      }
      return wanted == null || wanted.isInstance(product) ? product : null;
    } catch (InstantiationException | IllegalAccessException e) {
      return null;
    } catch (InvocationTargetException e) {
      throw rethrow(e);
    }
  }

  /** Serves the type with the factories of the index that make it, unless it is ambiguous. */
  private Object fromIndex(Type type, Class<?> raw) {
    List<String> factories = indexed(type.getTypeName());
    if (factories.isEmpty() && type != raw) {
      factories = indexed(raw.getName());
    }
    if (factories.isEmpty()) {
      return null;
    }
    if (AMBIGUOUS.contains(type.getTypeName()) || AMBIGUOUS.contains(raw.getName())) {
      throw new IllegalStateException("Several unqualified bindings for " + type.getTypeName());
    }
    RuntimeException failure = null;
    for (String factory : factories) {
      try {
        Object made = makeWith(factory, raw);
        if (made != null) {
          return made;
        }
      } catch (RuntimeException e) {
        failure = e;
      }
    }
    if (failure != null) {
      throw failure;
    }
    return null;
  }

  private static synchronized List<String> indexed(String typeName) {
    if (factoryIndex == null) {
      factoryIndex = new HashMap<String, List<String>>();
      for (String[] row : FactoryIndex.PRODUCTS) {
        List<String> list = factoryIndex.get(row[0]);
        if (list == null) {
          list = new ArrayList<String>();
          factoryIndex.put(row[0], list);
        }
        list.add(row[1]);
      }
    }
    List<String> list = factoryIndex.get(typeName);
    return list == null ? Collections.<String>emptyList() : list;
  }

  /** The types a factory makes, by the index (and the type it is asked for, if any). */
  private static Set<String> productsOf(String factory, Class<?> wanted) {
    Set<String> products = new HashSet<String>();
    for (String[] row : FactoryIndex.PRODUCTS) {
      if (row[1].equals(factory)) {
        products.add(row[0]);
      }
    }
    if (wanted != null) {
      products.add(wanted.getName());
    }
    return products;
  }

  /**
   * The request with the consumer's own product (itself, or inside a Provider, Lazy or Optional)
   * taken from beneath the provider (see {@link Beneath}); the request itself otherwise.
   */
  private static Type beneathOwnProduct(Type type, Set<String> products) {
    if (products.contains(type.getTypeName())) {
      return new Beneath(type);
    }
    Class<?> raw = rawType(type);
    if (raw == Optional.class && !indexed(type.getTypeName()).isEmpty()) {
      // An Optional that a factory of its own makes is a key apart from what it holds
      // (ContentManagerFactory unwraps the Optional<ContentManager> that its factory chose).
      return type;
    }
    if ((raw == Provider.class || raw == javax.inject.Provider.class || raw == Lazy.class
        || raw == Optional.class) && type instanceof ParameterizedType) {
      Type arg = upper(((ParameterizedType) type).getActualTypeArguments()[0]);
      Type inner = beneathOwnProduct(arg, products);
      if (inner != arg) {
        return new Wrapped(raw, inner);
      }
    }
    return type;
  }

  /** A Provider, Lazy or Optional of a {@link Beneath} request. */
  private static final class Wrapped implements ParameterizedType {
    final Class<?> raw;
    final Type arg;

    Wrapped(Class<?> raw, Type arg) {
      this.raw = raw;
      this.arg = arg;
    }

    @Override
    public Type[] getActualTypeArguments() {
      return new Type[] {arg};
    }

    @Override
    public Type getRawType() {
      return raw;
    }

    @Override
    public Type getOwnerType() {
      return null;
    }

    @Override
    public String getTypeName() {
      return raw.getName() + "<" + arg.getTypeName() + ">";
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof Wrapped && ((Wrapped) other).raw == raw
          && ((Wrapped) other).arg.equals(arg);
    }

    @Override
    public int hashCode() {
      return raw.hashCode() * 31 + arg.hashCode();
    }

    @Override
    public String toString() {
      return getTypeName();
    }
  }

  /**
   * Resolves a consumer's parameters, with the qualified bindings of {@link #QUALIFIED}; a request
   * for one of the consumer's own products is served from beneath it.
   */
  private Object[] resolveFor(String consumer, Type[] types, Set<String> products) {
    Object[] values = new Object[types.length];
    for (int i = 0; i < types.length; i++) {
      String binding = qualified(consumer + "#" + i, types[i]);
      if (binding == null) {
        binding = qualified(consumer, types[i]);
      }
      if (binding == null) {
        try {
          values[i] = get(beneathOwnProduct(types[i], products));
        } catch (IllegalStateException e) {
          // Names the consumer whose lost qualifier the table of qualified bindings lacks.
          String message = String.valueOf(e.getMessage());
          if ((message.startsWith("Several unqualified") || message.startsWith("No binding"))
              && !message.contains(" asked by ")) {
            throw new IllegalStateException(message + " asked by " + consumer, e);
          }
          throw e;
        }
        continue;
      }
      Class<?> raw = rawType(types[i]);
      if (raw == Provider.class || raw == javax.inject.Provider.class || raw == Lazy.class) {
        final String serving = binding;
        final Provider<Object> provider = new Provider<Object>() {
          @Override
          public Object get() {
            return makeWith(serving, null);
          }
        };
        values[i] = raw == Lazy.class ? DoubleCheck.lazy(provider)
            : raw == Provider.class ? provider : (javax.inject.Provider<Object>) provider::get;
      } else {
        values[i] = makeWith(binding, null);
      }
    }
    return values;
  }

  private static String qualified(String consumer, Type type) {
    Class<?> raw = rawType(type);
    if ((raw == Provider.class || raw == javax.inject.Provider.class || raw == Lazy.class)
        && type instanceof ParameterizedType) {
      raw = rawType(upper(((ParameterizedType) type).getActualTypeArguments()[0]));
    }
    for (String[] row : QUALIFIED) {
      if (row[0].equals(consumer) && row[1].equals(raw.getName())) {
        return row[2];
      }
    }
    return null;
  }

  private Object[] resolveAll(Type[] types) {
    Object[] values = new Object[types.length];
    for (int i = 0; i < types.length; i++) {
      values[i] = get(types[i]);
    }
    return values;
  }

  /**
   * Fills the {@code @Inject} fields and calls the {@code @Inject} methods of the target, from its
   * topmost superclass down. A binding that cannot be served leaves its field unset and is recorded
   * in {@link #UNRESOLVED}.
   */
  public void injectMembers(Object target) {
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    List<Class<?>> chain = new ArrayList<Class<?>>();
    for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      chain.add(0, c);
    }
    for (Class<?> c : chain) {
      for (Field field : c.getDeclaredFields()) {
        if (!field.isAnnotationPresent(Inject.class) || Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        try {
          // Through the table of qualified bindings, with the field as the consumer.
          Object value = resolveFor(c.getName() + "." + field.getName(),
              new Type[] {field.getGenericType()}, Collections.<String>emptySet())[0];
          field.setAccessible(true);
          field.set(target, value);
        } catch (RuntimeException | IllegalAccessException | LinkageError e) {
          unresolved(c.getName() + "." + field.getName(), field.getGenericType(), e);
        }
      }
      for (Method method : c.getDeclaredMethods()) {
        if (!method.isAnnotationPresent(Inject.class) || Modifier.isStatic(method.getModifiers())) {
          continue;
        }
        try {
          Object[] params = resolveAll(method.getGenericParameterTypes());
          method.setAccessible(true);
          method.invoke(target, params);
        } catch (RuntimeException | IllegalAccessException | LinkageError e) {
          unresolved(c.getName() + "." + method.getName() + "()", null, e);
        } catch (InvocationTargetException e) {
          throw rethrow(e);
        }
      }
    }
  }

  private static void unresolved(String member, Type type, Throwable e) {
    Throwable cause = e;
    while (cause.getCause() != null && cause.getCause() != cause) {
      cause = cause.getCause();
    }
    String reason = (type == null ? "" : type.getTypeName() + ": ") + cause;
    if (UNRESOLVED.put(member, reason) == null) {
      String path = isRecorded(e) ? " via " + FAILURE_PATH.get()[1] : "";
      Log.w(TAG, "Not injected: " + member + " (" + reason + ")" + path, e);
    }
  }

  private static RuntimeException rethrow(InvocationTargetException e) {
    Throwable cause = e.getCause();
    if (cause instanceof RuntimeException) {
      return (RuntimeException) cause;
    }
    if (cause instanceof Error) {
      throw (Error) cause;
    }
    return new IllegalStateException(cause);
  }

  /**
   * The {@code @Inject} constructor for the type. A generic class may have one per type argument
   * (the decompiled form of {@code AsyncTaskRunner<P, E>}: one for each P its consumers ask for);
   * a request that names the argument gets the constructor whose first parameter is of it.
   */
  private static Constructor<?> injectConstructor(Type type, Class<?> raw) {
    if (type instanceof ParameterizedType) {
      Type first = ((ParameterizedType) type).getActualTypeArguments()[0];
      for (Constructor<?> constructor : raw.getDeclaredConstructors()) {
        if (constructor.isAnnotationPresent(Inject.class) && constructor.getParameterCount() > 0
            && constructor.getParameterTypes()[0] == rawType(first)) {
          constructor.setAccessible(true);
          return constructor;
        }
      }
    }
    return injectConstructor(raw);
  }

  private static Constructor<?> injectConstructor(Class<?> raw) {
    if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers()) || raw.isPrimitive()) {
      return null;
    }
    for (Constructor<?> constructor : raw.getDeclaredConstructors()) {
      if (constructor.isAnnotationPresent(Inject.class)) {
        constructor.setAccessible(true);
        return constructor;
      }
    }
    // The decompiled form of an @Inject constructor of a scoped class: the scope on the
    // constructor, the @Inject lost (InformationCardAdapter, DetailPanelAdapter ...).
    for (Constructor<?> constructor : raw.getDeclaredConstructors()) {
      if (constructor.isAnnotationPresent(Singleton.class)) {
        constructor.setAccessible(true);
        return constructor;
      }
    }
    return null;
  }

  /**
   * The public constructor of a concrete class that has no {@code @Inject} one: its only public
   * constructor for the classes of {@link #CONSTRUCTED}, else a public no-argument constructor.
   */
  private static Constructor<?> plainConstructor(Class<?> raw) {
    if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers()) || raw.isPrimitive()
        || raw.isArray() || raw.getName().startsWith("java.") || raw.getName().startsWith("android.")) {
      return null;
    }
    Constructor<?>[] constructors = raw.getConstructors();
    if (CONSTRUCTED.contains(raw.getName()) || SCREEN_CONSTRUCTED.contains(raw.getName())) {
      return constructors.length == 1 ? constructors[0] : null;
    }
    for (Constructor<?> constructor : constructors) {
      if (constructor.getParameterTypes().length == 0) {
        return constructor;
      }
    }
    return null;
  }

  private static boolean isScoped(Class<?> raw) {
    return hasScope(raw.getAnnotations());
  }

  private static boolean hasScope(Annotation[] annotations) {
    for (Annotation annotation : annotations) {
      Class<? extends Annotation> type = annotation.annotationType();
      if (type == Singleton.class || type.isAnnotationPresent(Scope.class)) {
        return true;
      }
    }
    return false;
  }

  private static Class<?> loadClass(String name) {
    try {
      return Class.forName(name, false, BindingGraph.class.getClassLoader());
    } catch (ClassNotFoundException | LinkageError e) {
      return null;
    }
  }

  private static Type upper(Type type) {
    if (type instanceof WildcardType) {
      return ((WildcardType) type).getUpperBounds()[0];
    }
    return type;
  }

  private static Type elementType(Type setType) {
    if (setType instanceof ParameterizedType) {
      return upper(((ParameterizedType) setType).getActualTypeArguments()[0]);
    }
    return Object.class;
  }

  static Class<?> rawType(Type type) {
    if (type instanceof Beneath) {
      return rawType(((Beneath) type).type);
    }
    if (type instanceof Class) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof GenericArrayType) {
      return java.lang.reflect.Array.newInstance(
          rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
    }
    if (type instanceof WildcardType) {
      return rawType(((WildcardType) type).getUpperBounds()[0]);
    }
    return Object.class;
  }
}
