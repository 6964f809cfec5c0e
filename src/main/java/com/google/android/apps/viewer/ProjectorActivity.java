/*
 * Hosts a full-screen film strip that shows a list of files supplied by a calling service, a local
 * caller, a document provider, clip data or a single intent file. onCreate installs process-wide
 * helpers and analytics, then picks one file-info client from the intent. It builds the strip
 * through initViews, either from saved state or fresh, and wires discussion support when it is
 * enabled. onStart attaches that client to the strip model and onStop detaches it, while observers
 * on the model keep the toolbar title in step with the current file. pluginRegistry receives every
 * lifecycle callback and each outgoing startActivity call, and startupTimer collects timing
 * entries along the way.
 */
package com.google.android.apps.viewer;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.apps.viewer.client.FileFlag;
import com.google.android.apps.viewer.client.ListFileInfoSource;
import com.google.android.apps.viewer.client.Projector;
import com.google.android.apps.viewer.data.DisplayStage;
import com.google.android.apps.viewer.data.FileType;
import com.google.android.apps.viewer.film.FilmScrollView;
import com.google.android.apps.viewer.tracker.Category;

import unnamed.FilmModel;
import unnamed.AccountId;
import unnamed.ActionDispatcher;
import unnamed.ActionHandlerFactory;
import unnamed.ActivityContext;
import unnamed.AnimatedToolbarController;
import unnamed.MimeTypeConfig;
import unnamed.Workarounds;
import unnamed.ClientServiceBinding;
import unnamed.ClipLoaders;
import unnamed.CommentsHost;
import unnamed.DiscussionControllerComponent;
import unnamed.ComponentHolder;
import unnamed.ErrorReporter;
import unnamed.DiscussionCondition;
import unnamed.DiscussionController;
import unnamed.DiscussionStateController;
import unnamed.DiscussionStateHolder;
import unnamed.DiskCache;
import unnamed.DocumentProviderSession;
import unnamed.EventDispatcher;
import unnamed.MainThreadUtils;
import unnamed.FetchingOpenableProvider;
import unnamed.FileItem;
import unnamed.FileProperty;
import unnamed.FileRecord;
import unnamed.FileTypeIcons;
import unnamed.FilmFetcher;
import unnamed.FilmFrame;
import unnamed.FilmStrip;
import unnamed.FilteredListenerIterable;
import unnamed.FragmentManager2;
import unnamed.FullScreenController;
import unnamed.GmsModule;
import unnamed.GmsModuleFallback;
import unnamed.GmsModuleHolder;
import unnamed.GmsModuleImpl;
import unnamed.HostPermissions;
import unnamed.InitialScrollListener;
import unnamed.ActivityLauncher;
import unnamed.IntentItemFactory;
import unnamed.FileInfoSource;
import unnamed.AccessibilityUtils;
import unnamed.LifecycleHost;
import unnamed.LifecycleItem;
import unnamed.LifecycleListener;
import unnamed.LifecycleListenerSet;
import unnamed.ViewerErrorLogger;
import unnamed.Observable;
import unnamed.ObservableList;
import unnamed.ObservableSupport;
import unnamed.ViewerFlags;
import unnamed.PermissionRequester;
import unnamed.ProjectorCurrentItemListener;
import unnamed.DebugConfig;
import unnamed.ProjectorIntentForwarder;
import unnamed.ProjectorPositionObserver;
import unnamed.ProjectorStartTask;
import unnamed.Provider;
import unnamed.ClientSession;
import unnamed.SparseArrayIterable;
import unnamed.RealtimeStopwatch;
import unnamed.ToastOptions;
import unnamed.TrackerHelper;
import unnamed.ViewerTrackerEvent;
import unnamed.UriRedactor;
import unnamed.ViewFlags;
import unnamed.ViewerDelegate;
import unnamed.ViewerHost;
import unnamed.PageStateRegistry;
import unnamed.ContentLayoutHolder;

/**
 * Implements the host interfaces so plugins and discussion code can reach the account, the
 * comments component, listener registration and the analytics tracker, which get() returns.
 */
public class ProjectorActivity extends Workarounds.ReferrerActivity implements ActivityContext, CommentsHost, ComponentHolder, DiscussionCondition, LifecycleHost, Provider {
  /**
   * Built in initViews; owns the toolbar, the options menu provider and the content host that the
   * menu callbacks and onResume read.
   */
  public FullScreenController chrome;
  /**
   * Null until initViews runs and null again after onDestroy; initViews uses it as a run-once
   * guard, so it is built at most once per onCreate.
   */
  public FilmStrip filmStrip;
  /**
   * Loaded in onCreate before initViews because the strip and showFileTitle need its
   * MIME-to-file-type mappings; it may receive spreadsheet overrides right after loading.
   */
  public MimeTypeConfig experiments;
  /**
   * Created with the activity so permission results can reach it before any plugin sees them; it
   * is also handed to the file action handlers.
   */
  private PermissionRequester permissionHandler = new PermissionRequester();
  /**
   * Action handlers built in initViews and installed as the chrome's options menu provider.
   */
  private ActionDispatcher userReportMenu;
  /**
   * Created in onCreate over a DiskCache; onDestroy clears that cache's directories only when the
   * activity is finishing.
   */
  private FetchingOpenableProvider imageFetcher;
  /**
   * Its stopped flag mirrors the activity's stopped flag in onStart and onStop.
   */
  private ViewerHost fragmentHost;
  /**
   * Non-null only when the discussions experiment is on and the intent carries an account id; back
   * handling, comment support and refresh all check it first.
   */
  private ViewerDelegate discussionController;
  /**
   * Replaced on each initAnalytics call, which runs in both onCreate and onResume; it is enabled
   * there and disabled in onPause.
   */
  private TrackerHelper.AbstractTracker analyticsLogger;
  /**
   * Started from the same startTime as the launch timing event and passed to the film strip.
   */
  private TrackerHelper.TimingReporter sessionTimer;
  /**
   * Chosen in onCreate from the kind of intent; onStart attaches it to the strip model and onStop
   * detaches it.
   */
  private LifecycleItem projectorClient;
  /**
   * Set in onStop and cleared in onStart; initViews copies it into a newly built fragment host so
   * a host created while stopped starts stopped.
   */
  private boolean stopped;
  /**
   * True when onCreate received saved state; it selects the restore path and the value of the
   * session event.
   */
  private boolean restored;
  /**
   * Each startup step appends "label:ms since the stopwatch started; ", so the log reads as a
   * running list of cumulative times.
   */
  private RealtimeStopwatch.CallbackBuilder startupTimer = new RealtimeStopwatch.CallbackBuilder();

  /**
   * Builds the chrome, the file actions, the fragment host and the film strip for the given model,
   * then puts the strip's scroll view into the layout. Needs imageFetcher, experiments,
   * sessionTimer and DebugConfig.instance set first, so it runs only after onCreate's setup.
   * Returns at once when filmStrip exists, which lets onCreate call it on the restore path and
   * again on the fresh path.
   */
  private final void initViews(FilmModel client)
  {
    if (filmStrip != null) {
      return;
    }
    ContentLayoutHolder views = new ContentLayoutHolder(this);
    this.chrome = new FullScreenController(this, views);

    // Appends a timing entry: a step finishing 42 ms after the stopwatch started writes "create
    // chrome:42; ".
    RealtimeStopwatch.CallbackBuilder timingLog1 = this.startupTimer;
    StringBuffer buffer1 = timingLog1.log.append("create chrome").append(":");
    RealtimeStopwatch stopwatch1 = timingLog1.timer;
    buffer1.append(SystemClock.elapsedRealtime() - stopwatch1.startTime).append("; ");
    // Installing these handlers as the options menu provider is what routes onPrepareOptionsMenu
    // and onOptionsItemSelected to them.
    this.userReportMenu = ActionHandlerFactory.createHandlers(this, this.imageFetcher, this.chrome.overlayController, "com.google.android.apps.docs.PICO_PROJECTOR_USER_REPORT", this.permissionHandler);
    this.chrome.optionsMenuProvider = this.userReportMenu;

    RealtimeStopwatch.CallbackBuilder timingLog2 = this.startupTimer;
    StringBuffer buffer2 = timingLog2.log.append("create file actions").append(":");
    RealtimeStopwatch stopwatch2 = timingLog2.timer;
    buffer2.append(SystemClock.elapsedRealtime() - stopwatch2.startTime).append("; ");
    // The position observer reacts to current-index changes; onDestroy removes it.
    client.currentIndex.addObserver(this.positionListener);

    // Compatibility mode comes from the global flag, or else only from a remote intent whose
    // caller package equals the fixed package name here.
    boolean compatibilityMode = ViewerFlags.compatMode;
    if (!compatibilityMode) {
      Intent intent = getIntent();
      compatibilityMode = (Projector.isRemote(intent)) && ("com.google.android.apps.docs".equals(Projector.RemoteProjector.getPackage(intent)));
    }
    this.fragmentHost = new ViewerHost(getFragmentManager(), new HostPermissions(this.imageFetcher, compatibilityMode, new HostPermissions.Listener(this)));

    // Covers onStop having run before the host existed.
    if (this.stopped) {
      this.fragmentHost.stopped = true;
    }

    FetchingOpenableProvider fetchingOpenableProvider = this.imageFetcher;
    ViewerHost viewerHost = this.fragmentHost;
    MimeTypeConfig appRegistry = this.experiments;
    TrackerHelper.TimingReporter timingReporter = this.sessionTimer;
    // DebugConfig.install in onCreate sets this instance; without it the strip cannot get the app
    // context holder.
    if (DebugConfig.instance == null) {
      throw new IllegalStateException("Must call installProjectorGlobals prior to get");
    }
    this.filmStrip = new FilmStrip(this, fetchingOpenableProvider, viewerHost, client, appRegistry, timingReporter, DebugConfig.instance.appContext.contextHolder, this.chrome, this.userReportMenu);

    // The file listener reacts to changes in the loaded file records, alongside the position
    // observer added above.
    client.infoMap.addObserver(this.fileListener);

    RealtimeStopwatch.CallbackBuilder timingLog3 = this.startupTimer;
    StringBuffer buffer3 = timingLog3.log.append("make film strip").append(":");
    RealtimeStopwatch stopwatch3 = timingLog3.timer;
    buffer3.append(SystemClock.elapsedRealtime() - stopwatch3.startTime).append("; ");

    FilmScrollView filmScrollView = this.filmStrip.scrollView;
    // -1 is MATCH_PARENT for both width and height, and index 0 places the scroll view beneath the
    // container's other children.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
    ((FrameLayout) views.contentView.findViewById(R.id.film_strip_container)).addView(filmScrollView, 0, layoutParams);

    RealtimeStopwatch.CallbackBuilder timingLog4 = this.startupTimer;
    StringBuffer buffer4 = timingLog4.log.append("attach strip view").append(":");
    RealtimeStopwatch stopwatch4 = timingLog4.timer;
    buffer4.append(SystemClock.elapsedRealtime() - stopwatch4.startTime).append("; ");
  }

  /**
   * Creates and enables a fresh tracker. The tracking id is set only when analytics is enabled,
   * with debug builds getting the first id; with ViewFlags.driveViewer it also selects a page
   * state for the intent data, marks it loaded when restored and sets the user identifier. Throws
   * when no GmsModule is installed, so onCreate installs one before the first call.
   */
  private final void initAnalytics() {
    String trackingId = null;
    if (ViewFlags.analyticsEnabled) {
      trackingId = DebugConfig.instance.isDebugBuild() ? "YOUR_DOGFOOD_TRACKING_ID" : "YOUR_TRACKING_ID";
    }
    String userIdentifier = null;
    if (ViewFlags.driveViewer) {
      PageStateRegistry.select(getIntent().getData());
      boolean isRestored = this.restored;
      // select may leave current null, so the loaded flag is set only when a state was found.
      if (PageStateRegistry.current != null) {
        PageStateRegistry.current.loaded = isRestored;
      }
      userIdentifier = "DRIVE_VIEWER";
    }
    GmsModule gmsModule = GmsModuleHolder.instance;
    if (gmsModule == null) {
      throw new NullPointerException("Must call GMSModule.installGMS first.");
    }
    Uri referrer = this.findReferrer();
    // The referrer is passed as an empty string when there is none.
    String referrerName = referrer != null ? referrer.toString() : "";
    this.analyticsLogger = gmsModule.createTracker(getApplicationContext(), trackingId, userIdentifier, referrerName);
    this.analyticsLogger.setEnabled(true);
  }

  /**
   * Returns a view over the registry that yields only listeners of the given class.
   */
  @Override
  public final <T extends LifecycleListener> Iterable<T> getListeners(Class<T> class_) {
    return new FilteredListenerIterable(this.pluginRegistry, class_);
  }

  /**
   * Sets the toolbar title and subtitle for a file and announces it for accessibility. A null item
   * gives an empty title, the UNKNOWN type and no announcement. A deleted item returns before the
   * toolbar is touched, so the previous title stays visible.
   */
  public final void showFileTitle(FileRecord item, int position) {
        FileType type;
    String title;
        if (item != null) {
      title = FileProperty.fileName.readValue(item.bundle);
      String mimeType = FileProperty.mimeType.readValue(item.bundle);
      // Only the part before the first ';' is looked up, so "text/plain; charset=utf-8" maps as
      // "text/plain"; a null MIME type or one with no mapping falls back to UNKNOWN.
      type = this.experiments.mappings.fileTypes.get(mimeType == null ? null : mimeType.split(";")[0]);
            if (type == null) {
                type = FileType.UNKNOWN;
            }
          // Appends the position to the title, so "a.pdf" at position 2 becomes "a.pdf; pos - 2";
          // the extra capacity of 19 fits the 8-character separator plus the 11 characters of the
          // longest int.
          if (ViewerFlags.showPositionInTitle) {
            String value = String.valueOf(title);
            StringBuilder builder = new StringBuilder(value.length() + 19);
            builder.append(value);
            builder.append("; pos - ");
            builder.append(position);
            title = builder.toString();
          }
        } else {
            title = "";
            type = FileType.UNKNOWN;
        }
    // The flags value is a bit set indexed by FileFlag ordinal: an ordinal of 2 tests mask 4.
    boolean deleted = item != null
        && (FileProperty.fileFlags.readValue(item.bundle).longValue() & 1L << FileFlag.DELETED.ordinal()) != 0L;
    if (deleted) {
      return;
    }
    boolean inTrash = item != null
        && (FileProperty.fileFlags.readValue(item.bundle).longValue() & 1L << FileFlag.IN_TRASH.ordinal()) != 0L;
    AnimatedToolbarController animatedToolbarController = this.chrome.toolbarController;
    animatedToolbarController.title = title;
    animatedToolbarController.toolbar.setTitle(title);
    // The subtitle is cleared when the file is not in the trash, so the previous file's subtitle
    // does not carry over.
    if (inTrash) {
      animatedToolbarController.toolbar.setSubtitle(2131886856);
    } else {
      animatedToolbarController.toolbar.setSubtitle((CharSequence)null);
    }
    // The spoken text is the formatted title, then the type name in parentheses, then ". " and the
    // trash text when trashed; the extra capacity of 2 is for that ". ".
    String spokenTitle = getResources().getString(2131886414, title);
    String string;
    String string1;
    if (!TextUtils.isEmpty(title)) {
      string1 = getResources().getString(FileTypeIcons.iconResourceFor(type));
      string = String.format("%s (%s)", spokenTitle, string1);
      spokenTitle = string;
      if (inTrash) {
        string1 = String.valueOf(string);
        String value = getResources().getString(2131886856);
        StringBuilder builder = new StringBuilder(2 + string1.length() + value.length());
        builder.append(string1);
        builder.append(". ");
        builder.append(value);
        spokenTitle = builder.toString();
      }
      // The announcement happens only for a non-empty title.
      AccessibilityUtils.announceText(this, getWindow().getDecorView(), spokenTitle);
    }
  }

  @Override
  public final boolean hasCommentSupport() {
    return (this.discussionController != null) && (this.discussionController.canComment);
  }

  @Override
  public final boolean addListener(LifecycleListener pluginListener) {
    return this.pluginRegistry.addListener(pluginListener);
  }

  @Override
  public final AccountId getAccount() {
    String acctStr = Projector.getCurrentAccountId(getIntent());
    if (acctStr == null) {
      return null;
    }
    return new AccountId(acctStr);
  }

  @Override
  public final boolean removeListener(LifecycleListener pluginListener) {
    return this.pluginRegistry.listeners.remove(pluginListener);
  }

  @Override
  public final Object getComponent() {
    if (this.discussionController == null) {
      return null;
    }
    // The component is created lazily and cached on first access.
    DiscussionStateHolder componentCache = this.discussionController.stateHolder;
    if (componentCache.stateHolder == null) {
      componentCache.stateHolder = componentCache.discussionSession.createComponent();
    }
    return componentCache.stateHolder;
  }

  @Override
  public final boolean isEnabled() {
    return Projector.isExperimentEnabled(getIntent(), Projector.Experiment.DISCUSSIONS) && Projector.getCurrentAccountId(getIntent()) != null;
  }

  @Override
  public final void refresh() {
    if (this.discussionController != null) {
      ViewerDelegate discussionController = this.discussionController;
      if (discussionController.fullscreen) {
        discussionController.setFullscreen(false);
      } else {
        discussionController.setFullscreen(true);
      }
    }
  }

  @Override
  public Object get() {
    return this.analyticsLogger;
  }

  /**
   * Created with the activity, so it exists before onCreate first dispatches to it.
   */
  private LifecycleListenerSet pluginRegistry = new LifecycleListenerSet();
  
  /**
   * Added to the current index in initViews and removed in onDestroy.
   */
  private Observable.Observer<Integer> positionListener = new ProjectorPositionObserver(this);
  
  /**
   * Added to the info map in initViews and removed in onDestroy.
   */
  private ObservableList.ListObserver<FileRecord> fileListener = new ProjectorCurrentItemListener(this);
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Plugins receive only the request and result codes, not the returned data.
    pluginRegistry.dispatchActivityResult(requestCode, resultCode);
  }
  
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.pluginRegistry.dispatchAttachedToWindow();
  }
  
  @Override
  public void onBackPressed() {
    boolean handled = false;
    if (this.discussionController != null) {
      ViewerDelegate viewerDelegate = this.discussionController;
      if (viewerDelegate.discussionController != null) {
        DiscussionController coordinator = viewerDelegate.discussionController;
        DiscussionStateController stateHolder = coordinator.host;
        // With no active fragment the state counts as NO_DISCUSSION.
        BaseDiscussionStateMachineFragment.State state = stateHolder.findActiveFragment()
            ? stateHolder.currentFragment.getState() : BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
        // Back returns to the no-discussion state when that is the previous back stack entry.
        boolean backToNoDiscussion = false;
        if (state != BaseDiscussionStateMachineFragment.State.NO_DISCUSSION) {
          BaseDiscussionStateMachineFragment.State currentState = stateHolder.findActiveFragment()
              ? stateHolder.currentFragment.getState() : BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
          if (currentState != BaseDiscussionStateMachineFragment.State.NO_DISCUSSION) {
            FragmentManager2 fragmentManager = stateHolder.hostActivity.fragments.host.fragmentManager;
            int entryCount = fragmentManager.getBackStackEntryCount();
            // At least two entries are needed: with 3 entries, the one at index 1 sits directly
            // under the top.
            if (entryCount >= 2) {
              backToNoDiscussion = fragmentManager.getBackStackEntryAt(entryCount - 2).getName()
                  .equals(BaseDiscussionStateMachineFragment.State.NO_DISCUSSION.key);
            }
          }
        }
        if (backToNoDiscussion) {
          coordinator.host.closeDiscussion();
          handled = true;
        } else {
          DiscussionStateController currentHolder = coordinator.host;
          BaseDiscussionStateMachineFragment.State editState = currentHolder.findActiveFragment()
              ? currentHolder.currentFragment.getState() : BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
          if (editState == BaseDiscussionStateMachineFragment.State.EDIT) {
            coordinator.host.cancelEdit();
            handled = true;
          }
        }
      }
    }
    if (!handled) {
      super.onBackPressed();
    }
  }
  
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Relays the new configuration so the chrome can adjust its layout before the listener loop.
    this.chrome.updateLayoutForConfiguration(newConfig);

    // The configuration listeners are only iterated, not notified.
    for (Object listener : new FilteredListenerIterable(this.pluginRegistry, LifecycleListener.ConfigurationChangedListener.class)) {}
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {


    // Same test as isEnabled; the discussion wiring at the end of onCreate uses the same test and
    // relies on this delegate being non-null.
    if (Projector.isExperimentEnabled(getIntent(), Projector.Experiment.DISCUSSIONS) && Projector.getCurrentAccountId(getIntent()) != null){
      this.discussionController = new ViewerDelegate(this);
    }
    // Plugins see pre-create before the framework's onCreate and create, with the saved state,
    // right after it.
    pluginRegistry.dispatchPreCreate();
    super.onCreate(savedInstanceState);
    pluginRegistry.dispatchCreate(savedInstanceState);


    RealtimeStopwatch.CallbackBuilder timingLog1 = this.startupTimer;
    StringBuffer buffer1 = timingLog1.log.append("onCreate").append(":");
    RealtimeStopwatch stopwatch1 = timingLog1.timer;
    buffer1.append(SystemClock.elapsedRealtime() - stopwatch1.startTime).append("; ");
    Intent intent = getIntent();
    this.restored = savedInstanceState != null;
    // An unusable intent is logged and the activity finishes before any global is installed or any
    // view is built.
    if (!ActivityLauncher.isValid(intent)) {
      RealtimeStopwatch.CallbackBuilder timingLog2 = this.startupTimer;
      StringBuffer buffer2 = timingLog2.log.append("Abort start - invalid Intent").append(":");
      RealtimeStopwatch stopwatch2 = timingLog2.timer;
      buffer2.append(SystemClock.elapsedRealtime() - stopwatch2.startTime).append("; ");

      Log.e("ProjectorActivity", "Can't start Projector as the Intent can't be used");
      finish();
      return;
    }

    // A fresh launch measures from the trigger time in the intent, so timing covers everything
    // since the preview was requested; a restore measures from now.
    long startTime = this.restored ? SystemClock.elapsedRealtime() : Projector.getTriggerPreviewTimeMs(getIntent());

    DebugConfig.install(getApplicationContext());
    try
    {
      // Any Throwable while building the real module falls back to GmsModuleFallback. Whichever
      // module is installed first stays; later attempts only log.
      GmsModuleImpl gmsModuleImpl = new GmsModuleImpl();
      if (GmsModuleHolder.instance == null) {
        GmsModuleHolder.instance = gmsModuleImpl;
      } else {
        Log.e("GMSModule", "Reinstalling a new GMS??");
      }
    } catch (Throwable throwable) {
      Log.e("ProjectorActivity", "GMSImpl not available: " + throwable);

      GmsModuleFallback gmsModuleFallback = new GmsModuleFallback();
      if (GmsModuleHolder.instance == null) {
        GmsModuleHolder.instance = gmsModuleFallback;
      } else {
        Log.e("GMSModule", "Reinstalling a new GMS??");
      }
    }

    EventDispatcher.instance.factory = new EventDispatcher.Factory();
    // DebugConfig is installed with the application context above and again here with the
    // activity.
    DebugConfig.install(this);
    RealtimeStopwatch.CallbackBuilder timingLog3 = this.startupTimer;
    StringBuffer buffer3 = timingLog3.log.append("inits").append(":");
    RealtimeStopwatch stopwatch3 = timingLog3.timer;
    buffer3.append(SystemClock.elapsedRealtime() - stopwatch3.startTime).append("; ");

    // Must follow the GmsModule install above, since initAnalytics throws without one.
    initAnalytics();
    if (!this.restored) {
      // Only on a fresh launch, logs a timing event whose value is the time since startTime: a
      // trigger at 1000 ms and now at 1350 ms gives 350. setPageCount receives the intent's index
      // and returns the tracker used to send it.
      TrackerHelper.AbstractTracker positionLogger = this.analyticsLogger.setPageCount(Integer.valueOf(Projector.getIndex(getIntent())));
      ViewerTrackerEvent.Builder timingEvent = new ViewerTrackerEvent.Builder((byte)0);
      Integer eventCode = Integer.valueOf(59000);
      if(eventCode == null) {
         throw new NullPointerException("Null eventCode");
      }

      timingEvent.eventCode = eventCode;
      timingEvent.category = Category.TIMING;
      timingEvent.action = "Click to init Projector";
      timingEvent.label = "";
      timingEvent.value = SystemClock.elapsedRealtime() - startTime;
      eventCode = Integer.valueOf(59033);
      if(eventCode == null) {
         throw new NullPointerException("Null eventCode");
      }

      // This later assignment replaces the code set first, so the event is built with 59033.
      timingEvent.eventCode = eventCode;
      positionLogger.trackTiming(timingEvent.build());
    }

    // The activity is tracked under its canonical class name.
    this.analyticsLogger.trackActivity(getClass().getCanonicalName());
    TrackerHelper.AbstractTracker.trackNetworkEnvironment(this);
    this.sessionTimer = new TrackerHelper.TimingReporter(startTime);
    RealtimeStopwatch.CallbackBuilder timingLog4 = this.startupTimer;
    StringBuffer buffer4 = timingLog4.log.append("analytics").append(":");
    RealtimeStopwatch stopwatch4 = timingLog4.timer;
    buffer4.append(SystemClock.elapsedRealtime() - stopwatch4.startTime).append("; ");

    if (ViewerFlags.strictMode) {
      StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().penaltyFlashScreen().build());
      StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }
    // Sleeps five seconds on the main thread when the flag is set; an interruption is reported and
    // startup continues.
    if (ViewerFlags.waitOnStart) {
      try
      {
        Thread.sleep(5000L);
      } catch (InterruptedException interruptedException) {
        ErrorReporter.report("ProjectorActivity", "onCreate", interruptedException);
      }
    }
    if (DebugConfig.instance.isDebugBuild()) {
      // Loads AsyncTask on the main thread, so that its handler is bound to the main looper.
      android.os.AsyncTask.THREAD_POOL_EXECUTOR.getClass();
    }

    RealtimeStopwatch.CallbackBuilder timingLog5 = this.startupTimer;
    StringBuffer buffer5 = timingLog5.log.append("debugs").append(":");
    RealtimeStopwatch stopwatch5 = timingLog5.timer;
    buffer5.append(SystemClock.elapsedRealtime() - stopwatch5.startTime).append("; ");

    GmsModule gmsModule = GmsModuleHolder.instance;
    if (gmsModule == null) {
      throw new NullPointerException("Must call GMSModule.installGMS first.");
    }
    // Relies on the module installed earlier in onCreate; the null check repeats the guard used in
    // initAnalytics.
    gmsModule.installSecurityProvider(getApplicationContext());
    RealtimeStopwatch.CallbackBuilder timingLog6 = this.startupTimer;
    StringBuffer buffer6 = timingLog6.log.append("security").append(":");
    RealtimeStopwatch stopwatch6 = timingLog6.timer;
    buffer6.append(SystemClock.elapsedRealtime() - stopwatch6.startTime).append("; ");

    this.experiments = MimeTypeConfig.load(this);

    // Overrides apply only when the global flag and the intent's experiment are both on and the
    // overrides contain the key; then converted, display and file type mappings are replaced under
    // that key.
    if ((ViewFlags.gpaperSpreadsheets) && (Projector.isExperimentEnabled(intent, Projector.Experiment.GPAPER_SPREADSHEETS))) {
      MimeTypeConfig appRegistry = this.experiments;
      if ((appRegistry.overrides != null) && (appRegistry.overrides.containsKey("ENABLE_GPAPER_SPREADSHEETS"))) {
        MimeTypeConfig.MimeTypeMappings entry = appRegistry.overrides.get("ENABLE_GPAPER_SPREADSHEETS");
        appRegistry.overrideConvertedTypes(entry.convertedTypes, "ENABLE_GPAPER_SPREADSHEETS");
        appRegistry.overrideDisplayTypes(entry.displayTypes, "ENABLE_GPAPER_SPREADSHEETS");
        appRegistry.overrideFileTypes(entry.fileTypes, "ENABLE_GPAPER_SPREADSHEETS");
      }
    }
    this.imageFetcher = new FetchingOpenableProvider(this, new DiskCache(this), 3);

    RealtimeStopwatch.CallbackBuilder timingLog7 = this.startupTimer;
    StringBuffer buffer7 = timingLog7.log.append("mimeTypes & fetcher").append(":");
    RealtimeStopwatch stopwatch7 = timingLog7.timer;
    buffer7.append(SystemClock.elapsedRealtime() - stopwatch7.startTime).append("; ");

    // Exactly one branch below builds projectorClient. Each branch also sets whether this is a
    // service client and the action and label reported in the session event.
    boolean serviceClient;
    String action;
    String label;
    int curPage = Projector.getIndex(intent);

    if (Projector.isRemote(intent)) {
      String callerPackage = Projector.RemoteProjector.getPackage(intent);
      // The same ClientSession object fills both callback parameters, built from the caller
      // package and the state carried in the intent.
      ClientSession callbacks = new ClientSession(this, callerPackage, Projector.RemoteProjector.getState(intent));
      String appName = DebugConfig.getAppName(getPackageManager(), callerPackage);
      Projector.getIndex(intent);
      projectorClient = new ClientServiceBinding(appName, Projector.getCount(intent), callbacks, callbacks);
      String clientPackage = Projector.RemoteProjector.getPackage(intent);
      Projector.RemoteProjector.getPackage(intent);

      Object[] args = new Object[2];
      args[0] = intent.getData();
      args[1] = Integer.valueOf(curPage);
      String.format("Service client (%s) (%d)", args);
      serviceClient = true;
      action = "Service";
      // A service session is labelled with the caller's package name.
      label = clientPackage;
    } else if (Projector.isLocal(intent)) {
      String packageName = DebugConfig.instance.packageName;
      Projector.getIndex(intent);
      // A local client uses this app's package name and the file source carried in the intent.
      projectorClient = new LifecycleItem(packageName, Projector.getCount(intent), Projector.Stub.getSource(intent));
      Uri referrer = this.findReferrer();
      // The referrer is redacted before use as a label, and "unknown" stands in when there is
      // none.
      String referrerName = referrer != null ? UriRedactor.redact(referrer, null).toString() : "unknown";

      String.format("Intent client (%s)", referrerName);
      serviceClient = false;
      action = "Client";
      label = referrerName;
    } else if ((intent.getData() != null) && ("content".equals(intent.getData().getScheme())) && (intent.getType() == null)) {
      DocumentProviderSession session = new DocumentProviderSession(this, intent.getData(), intent);
      String sessionTitle = session.title;
      Projector.getIndex(intent);
      int count = session.cursor == null ? 0 : session.cursor.getCount();
      projectorClient = new LifecycleItem(sessionTitle, count, session);
      String authority = intent.getData().getAuthority();

      Object[] args = new Object[1];
      args[0] = intent.getData();
      String.format("Document Provider client (%s)", args);
      serviceClient = false;
      action = "DocumentProvider";
      label = authority;
    } else {
      FetchingOpenableProvider fetchingOpenableProvider = this.imageFetcher;
      ContentResolver contentResolver = getContentResolver();
      ClipData clipData;
      // Below KITKAT clip data is treated as absent, so those devices always take the single-file
      // path.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        clipData = intent.getClipData();
      }
      else {
        clipData = null;
      }
      if (clipData != null) {
        Projector.getIndex(intent);
        int itemCount = clipData.getItemCount();
        String.format("Projector multi-data with %d items", new Object[] { Integer.valueOf(itemCount) });

        // Clip data gives an unnamed client with one entry per clip item.
        projectorClient = new LifecycleItem("", itemCount, new ClipLoaders.ClipDataLoader(contentResolver, clipData, intent));
      }
      else {
        // Otherwise the intent itself becomes one file record in a one-element list source.
        FileRecord fileRecord = IntentItemFactory.fromIntent(fetchingOpenableProvider, intent);
        String.format("Single-file intent %s", new Object[] { FileProperty.mimeType.readValue(fileRecord.bundle) });

        projectorClient = new LifecycleItem("", 1, new ListFileInfoSource(new FileRecord[] { fileRecord }));
      }
      Uri referrer = this.findReferrer();
      String referrerName = referrer != null ? UriRedactor.redact(referrer, null).toString() : "unknown";

      Object[] args = new Object[2];
      args[0] = intent.getData();
      args[1] = Integer.valueOf(curPage);
      String.format("Intent based client (%s) (%d)", args);
      serviceClient = false;
      action = "Intent";
      label = referrerName;
    }

    // priority is treated as the file count. When the position is at or past it, it is raised to
    // position + 1, so position 5 with priority 3 becomes 6 and the model can hold the requested
    // slot.
    if (curPage >= projectorClient.priority) {
      Object[] args = new Object[3];
      args[0] = Integer.valueOf(curPage);
      args[1] = Integer.valueOf(projectorClient.priority);
      args[2] = Boolean.valueOf(this.restored);
      String message = String.format("Invalid position or file count. position: %d; fileCount: %d; restored: %s", args);
      ViewerErrorLogger.sink.log(String.format("%s: %s", "ProjectorActivity", message));
      Log.e("ProjectorActivity", message);
      projectorClient.priority = (curPage + 1);
    }
    RealtimeStopwatch.CallbackBuilder timingLog8 = this.startupTimer;
    StringBuffer buffer8 = timingLog8.log.append("client").append(":");
    RealtimeStopwatch stopwatch8 = timingLog8.timer;
    buffer8.append(SystemClock.elapsedRealtime() - stopwatch8.startTime).append("; ");

    if (this.restored) {
        // "f" and "p" are the keys written in onSaveInstanceState; the saved array length sizes
        // the model, and the position is set before initViews so observers start at it.
        int restoredPageCount = savedInstanceState.getParcelableArray("f").length;
        int restoredPage = savedInstanceState.getInt("p");

        FilmModel client = new FilmModel(restoredPageCount);
        ObservableSupport.BooleanListenerSet<Integer> position = client.currentIndex;
        Integer restoredPosition = Integer.valueOf(restoredPage);
        position.set(restoredPosition);
        client.setPosition(restoredPosition);

        initViews(client);
        
        // State is restored after initViews, once the strip's observers are registered on the
        // model.
        client.restoreState(savedInstanceState);
        
        filmStrip.restoreViewers();
        int savedPosition = client.currentIndex.get().intValue();
        String.format("Restore film strip at %d: %s", new Object[] { Integer.valueOf(savedPosition), client.infoMap.items.get(savedPosition)});
        
        FilmStrip strip = this.filmStrip;
        strip.pendingPosition = savedPosition;
        // Scrolling waits for the next global layout; until then pendingPosition holds the target.
        InitialScrollListener listener = new InitialScrollListener(strip, savedPosition);
        strip.filmView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        RealtimeStopwatch.CallbackBuilder timingLog9 = this.startupTimer;
        StringBuffer buffer9 = timingLog9.log.append("restored").append(":");
        RealtimeStopwatch stopwatch9 = timingLog9.timer;
        buffer9.append(SystemClock.elapsedRealtime() - stopwatch9.startTime).append("; ");
        // Clamps to the last restored index: curPage 7 with 5 files becomes 4.
        if (curPage >= this.filmStrip.model.fileCount) {
          curPage = -1 + this.filmStrip.model.fileCount;
        }
    }


    // The session event goes to the shared TrackerHelper.tracker, with value 1 after a restore and
    // 0 on a fresh start.
    TrackerHelper.AbstractTracker analyticsLog = TrackerHelper.tracker;
    boolean isRestored = this.restored;
    ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte)0);
    Integer sessionEventCode = Integer.valueOf(59000);
    if(sessionEventCode == null) {
      throw new NullPointerException("Null eventCode");
    }

    builder.eventCode = sessionEventCode;
    builder.category = Category.SESSION;
    builder.action = action;
    builder.label = label;
    builder.value = isRestored ? 1L : 0L;
    analyticsLog.trackEvent(builder.build());

    // Only a fresh start reaches here with no strip; its model is sized by the client's priority
    // and it scrolls to curPage after layout.
    if (this.filmStrip == null) {
      initViews(new FilmModel(projectorClient.priority));
      Object[] args = new Object[1];
      args[0] = Integer.valueOf(curPage);
      String.format("Initialize film strip at %d", args);

      FilmStrip strip = this.filmStrip;
      strip.pendingPosition = curPage;
      strip.filmView.getViewTreeObserver().addOnGlobalLayoutListener(new InitialScrollListener(strip, curPage));
    }

    Intent startupIntent = Projector.getStartupIntent(getIntent());
    if (startupIntent != null) {
      if (startupIntent == null) {
        throw new NullPointerException(null);
      }
      String.format("Handle startup intent on #%d: %s", new Object[] { Integer.valueOf(curPage), startupIntent });

      // The forwarder observes the info map so it can act on the startup intent for curPage as
      // file records arrive.
      ProjectorIntentForwarder intentForwarder = new ProjectorIntentForwarder(this, curPage, startupIntent);
      this.filmStrip.model.infoMap.addObserver(intentForwarder);
    }
    RealtimeStopwatch.CallbackBuilder timingLog10 = this.startupTimer;
    StringBuffer buffer10 = timingLog10.log.append("filmStrip").append(":");
    RealtimeStopwatch stopwatch10 = timingLog10.timer;
    buffer10.append(SystemClock.elapsedRealtime() - stopwatch10.startTime).append("; ");
    // A service client may preload the first file sent in the intent, but only when the flag is
    // set, the file is present and the slot at curPage is still empty. Other clients instead set
    // the model's file-info source and refresh it, and a null source leaves the model unrefreshed.
    if (serviceClient) {
      FileRecord firstFile = Projector.getFirstFile(intent);
      if ((ViewFlags.preloadFirstFile) && (firstFile != null) && (this.filmStrip.model.infoMap.items.get(curPage) == null)) {
        TrackerHelper.AbstractTracker firstFileLogger = TrackerHelper.tracker;
        String firstFileType = FileProperty.mimeType.readValue(firstFile.bundle);
        ViewerTrackerEvent.Builder firstFileEvent = new ViewerTrackerEvent.Builder((byte)0);
        Integer firstFileEventCode = Integer.valueOf(59000);
        if(firstFileEventCode == null) {
          throw new NullPointerException("Null eventCode");
        }

        firstFileEvent.eventCode = firstFileEventCode;
        firstFileEvent.category = Category.SESSION;
        firstFileEvent.action = "firstFileType";
        firstFileEvent.label = firstFileType;
        firstFileLogger.trackEvent(firstFileEvent.build());

        // Stores the preloaded record at curPage after its MIME type is logged as a session event.
        this.filmStrip.model.fileInfoListener.storeFileInfo(curPage, firstFile);
        RealtimeStopwatch.CallbackBuilder timingLog11 = this.startupTimer;
        StringBuffer buffer11 = timingLog11.log.append("load first file").append(":");
        RealtimeStopwatch stopwatch11 = timingLog11.timer;
        buffer11.append(SystemClock.elapsedRealtime() - stopwatch11.startTime).append("; ");
      }
    }
    else {
      FilmModel documentInfoSource = this.filmStrip.model;
      FileInfoSource fileInfoSource = projectorClient.handler;
      documentInfoSource.fileInfoSource = fileInfoSource;
      if (fileInfoSource != null) {
        documentInfoSource.refresh();
      }
      RealtimeStopwatch.CallbackBuilder timingLog11 = this.startupTimer;
      StringBuffer buffer11 = timingLog11.log.append("set FIS").append(":");
      RealtimeStopwatch stopwatch11 = timingLog11.timer;
      buffer11.append(SystemClock.elapsedRealtime() - stopwatch11.startTime).append("; ");
    }
    if (ViewFlags.delayedStartTask) {
      // Posted on the main handler to run 60 000 ms, one minute, later.
      Runnable proc = new ProjectorStartTask(this);
      MainThreadUtils.mainHandler.postDelayed(proc, 60000L);
    }


    // Same test under which onCreate created discussionController, so it is non-null here. The
    // delegate receives the strip and the chrome and observes the settled position and the
    // requested index.
    if (Projector.isExperimentEnabled(getIntent(), Projector.Experiment.DISCUSSIONS) && Projector.getCurrentAccountId(getIntent()) != null){
      ViewerDelegate discussions = this.discussionController;
      FilmStrip filmStrip = this.filmStrip;
      FullScreenController chrome = this.chrome;
      discussions.viewerPager = filmStrip;
      discussions.chrome = chrome;
      filmStrip.model.positionObservable.addObserver(discussions.pageChangeListener);
      filmStrip.model.requestedIndex.addObserver(discussions.stateListener);
    }

    RealtimeStopwatch.CallbackBuilder timingLog12 = this.startupTimer;
    StringBuffer buffer12 = timingLog12.log.append("onCreate:end").append(":");
    RealtimeStopwatch stopwatch12 = timingLog12.timer;
    buffer12.append(SystemClock.elapsedRealtime() - stopwatch12.startTime).append("; ");
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflates the menu resource; the options menu provider updates it in onPrepareOptionsMenu.
    getMenuInflater().inflate(2132017166, menu);
    return true;
  }
  
  @Override
  protected void onDestroy()
  {
    if (this.filmStrip != null) {
      this.filmStrip.model.currentIndex.removeObserver(this.positionListener);
      this.filmStrip.model.infoMap.removeObserver(this.fileListener);

      FilmStrip strip = this.filmStrip;
      strip.model.positionObservable.removeObserver(strip.settledObserver);
      strip.model.requestedIndex.removeObserver(strip.targetPositionObserver);
      strip.model.infoMap.removeObserver(strip.fileArrayObserver);
      if (strip.featureGate != null) {
        strip.featureGate.getEnabled().removeObserver(strip.viewStateObserver);
      }
      for (FilmFrame frame : (Iterable<FilmFrame>) new SparseArrayIterable(strip.frames)) {
        int framePosition = frame.frameId;
        new StringBuilder(22).append("FilmFrame-#").append(framePosition);
        frame.removeView(DisplayStage.ICON);
        frame.removeView(DisplayStage.PREVIEW);
        if (frame.viewer != null) {
          frame.detachViewer();
        }
      }

      FilmFetcher fetcher = strip.previewLoader;
      fetcher.release();
    }
    this.filmStrip = null;
    if (this.chrome != null) {
      this.chrome.resetContent();
    }
    if ((this.imageFetcher != null) && (isFinishing()))
    {
      DiskCache diskCache = this.imageFetcher.diskCache;
      DiskCache.clearDirectory(diskCache.cacheDir);
      DiskCache.clearDirectory(diskCache.tmpDir);
      diskCache.contentTypes.clear();
    }
    this.pluginRegistry.dispatchDestroy();
    super.onDestroy();
    this.pluginRegistry.dispatchAfterDestroy();
  }
  

  @Override
  public void onDetachedFromWindow(){
    this.pluginRegistry.dispatchDetachedFromWindow();
    super.onDetachedFromWindow();
  }
  
  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    int position = Projector.getIndex(intent);
    String.format("New intent: go to %d", new Object[] { Integer.valueOf(position) });

    FilmStrip strip = this.filmStrip;
    strip.pendingPosition = position;
    strip.filmView.getViewTreeObserver().addOnGlobalLayoutListener(new InitialScrollListener(strip, position));
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    FullScreenController controller = this.chrome;
    int itemId = item.getItemId();
    boolean handled;
    if ((controller.optionsMenuProvider != null) && (controller.optionsMenuProvider.executeById(itemId, controller.contentHost, controller.currentContent))) {
      handled = true;
    }
    else {
      handled = false;
    }
    if (handled) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  @Override
  protected void onPause() {
    this.pluginRegistry.dispatchPause();
    // The tracker stays disabled until onResume builds and enables a new one through
    // initAnalytics.
    this.analyticsLogger.setEnabled(false);
    super.onPause();
  }
  
  @Override
  protected void onPostCreate(Bundle savedInstanceState){
    super.onPostCreate(savedInstanceState);
    this.pluginRegistry.dispatchPostCreate();
  }
  
  @Override
  protected void onPostResume(){
    super.onPostResume();
    this.pluginRegistry.dispatchPostResume();
  }
  
  @Override
  public boolean onPrepareOptionsMenu(Menu menu){
    // Lets the provider update the menu for the current content host before the framework prepares
    // it.
    FullScreenController controller = this.chrome;
    if (controller.optionsMenuProvider != null)
    {
      controller.optionsMenuProvider.updateMenu(menu, controller.contentHost, controller.currentContent);
    }

    return super.onPrepareOptionsMenu(menu);
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
    // The activity's requester handles the result before plugins receive it.
    this.permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    this.pluginRegistry.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
  }
  
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState){
    super.onRestoreInstanceState(savedInstanceState);
    this.pluginRegistry.dispatchRestoreInstanceState(savedInstanceState);
  }
  
  @Override
  protected void onResume(){
    super.onResume();
    this.pluginRegistry.dispatchResume();

    RealtimeStopwatch.CallbackBuilder timingLog1 = this.startupTimer;
    StringBuffer buffer1 = timingLog1.log.append("onResume").append(":");
    RealtimeStopwatch stopwatch1 = timingLog1.timer;
    buffer1.append(SystemClock.elapsedRealtime() - stopwatch1.startTime).append("; ");

    initAnalytics();
    if (this.filmStrip != null) {
      this.filmStrip.model.refresh();
      int toDisplay = this.filmStrip.model.currentIndex.get().intValue();
      if (this.filmStrip != null) {
        FileRecord fileRecord = (FileRecord) this.filmStrip.model.infoMap.items.get(toDisplay);
        if (fileRecord != null){
          FullScreenController controller = this.chrome;
          controller.contentHost = fileRecord;
          controller.activity.invalidateOptionsMenu();
          controller.updateMenuVisibility();
          invalidateOptionsMenu();
        }
      }
      
    }
    if (this.chrome != null) {
      this.chrome.updateLayoutForConfiguration(getResources().getConfiguration());
    }

    RealtimeStopwatch.CallbackBuilder timingLog2 = this.startupTimer;
    StringBuffer buffer2 = timingLog2.log.append("running").append(":");
    RealtimeStopwatch stopwatch2 = timingLog2.timer;
    buffer2.append(SystemClock.elapsedRealtime() - stopwatch2.startTime).append("; ");

    String.valueOf(this.startupTimer);
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    pluginRegistry.dispatchSaveInstanceState(outState);
    if (this.filmStrip == null) {
      return;
    }
    FilmModel documentInfoSource = this.filmStrip.model;
    Bundle[] bundles = new Bundle[documentInfoSource.fileCount];
    int i = 0;
    while (i < bundles.length) {
      FileItem fileItem = (FileRecord) documentInfoSource.infoMap.items.get(i);
      bundles[i] = (fileItem == null ? null : fileItem.bundle);
      ++i;
    }
    outState.putParcelableArray("f", bundles);
    outState.putInt("p", documentInfoSource.currentIndex.value.intValue());
  }
  
  @Override
  protected void onStart(){

    // The pre-start listeners are only iterated, not notified.
    for (Object listener : new FilteredListenerIterable(this.pluginRegistry, LifecycleListener.PreStartListener.class)) {}
    super.onStart();
    this.pluginRegistry.dispatchStart();
    RealtimeStopwatch.CallbackBuilder timingLog1 = this.startupTimer;
    StringBuffer buffer1 = timingLog1.log.append("onStart").append(":");
    RealtimeStopwatch stopwatch1 = timingLog1.timer;
    buffer1.append(SystemClock.elapsedRealtime() - stopwatch1.startTime).append("; ");
    this.stopped = false;
    if (this.fragmentHost != null) {
      this.fragmentHost.stopped = false;
    }
    if (this.filmStrip != null) {
      this.filmStrip.stopped = false;
    }
    try
    {
      this.projectorClient.onAttach(this.filmStrip.model);

      RealtimeStopwatch.CallbackBuilder timingLog2 = this.startupTimer;
      StringBuffer stringBuffer2 = timingLog2.log.append("client started").append(":");
      RealtimeStopwatch stopwatch2 = timingLog2.timer;
      stringBuffer2.append(SystemClock.elapsedRealtime() - stopwatch2.startTime).append("; ");

    } catch (Exception e) {
      Log.e("ProjectorActivity", "Projector can't start client: " + e, e);
      RealtimeStopwatch.CallbackBuilder timingLog2 = this.startupTimer;

      StringBuffer stringBuffer2 = timingLog2.log.append("client problem " + e).append(":");
      RealtimeStopwatch stopwatch2 = timingLog2.timer;
      stringBuffer2.append(SystemClock.elapsedRealtime() - stopwatch2.startTime).append("; ");

      ToastOptions options = ToastOptions.defaultOptions;
      Object[] toastMessageArgs = new Object[1];
      toastMessageArgs[0] = this.projectorClient.name;
      Toast.makeText(this, getString(2131886842, toastMessageArgs), options.duration).show();
    }
  }
  
  @Override
  protected void onStop()
  {
    if (this.filmStrip != null) {
      this.filmStrip.stopped = true;
    }
    if (this.fragmentHost != null) {
      this.fragmentHost.stopped = true;
    }
    this.stopped = true;
    this.projectorClient.onDetach(this.filmStrip.model);
    this.pluginRegistry.dispatchStop();
    super.onStop();
  }
  
  @Override
  protected void onUserLeaveHint(){
    // Plugins hear the hint after the framework handles it.
    super.onUserLeaveHint();
    this.pluginRegistry.dispatchUserLeaveHint();
  }
  
  @Override
  public void startActivity(Intent intent){
    this.pluginRegistry.dispatchStartActivity(intent);
    super.startActivity(intent);
  }
  
  @Override
  public void startActivity(Intent intent, Bundle options)
  {
    this.pluginRegistry.dispatchStartActivity(intent);
    super.startActivity(intent, options);
  }
  
  @Override
  public void startActivityForResult(Intent intent, int requestCode){
    this.pluginRegistry.dispatchStartActivity(intent);
    super.startActivityForResult(intent, requestCode);
  }
  
  @Override
  public void startActivityForResult(Intent intent, int requestCode, Bundle options){
    this.pluginRegistry.dispatchStartActivity(intent);
    super.startActivityForResult(intent, requestCode, options);
  }


}
