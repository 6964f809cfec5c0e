/*
 * Connects the discussion model, loader, state controller, connectivity and ACL helpers, and holds
 * the account whose discussions are used. The constructor stores the injected collaborators, wraps
 * the syncer in a ControllerState, and builds a single-thread executor whose threads use the
 * ApiarySyncer name format. Its thread factory wraps the builder's backing factory, or the
 * platform default when none is set. setAccount only records the account id. The callback lists
 * start empty.
 */
package unnamed;

import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;
import com.google.android.libraries.docs.discussion.DiscussionMilestone;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

public final class DiscussionSyncer {

  public interface SyncCallback {

    void onStateReady(ControllerState state);
  }

  public final DiscussionLoader stateHolder;

  /**
   * Starts as an empty list; pendingCallbacks is likewise created empty in the constructor.
   */
  public List<SyncCallback> callbacks = new ArrayList<>();

  private DefaultConstructed eventBus;

  /**
   * Unboxed once from the injected Boolean, so a null argument would throw NullPointerException
   * during construction.
   */
  public final boolean enabled;

  public final DiscussionStateController dialogController;
  public final ControllerState state;

  public ModelSourceFactory config;
  public DataStoreConfig fetcher;
  public final AclFixerManager statusTracker;
  public final ConnectivityState accountManager;
  public final ListenableExecutor scheduler;
  public final DiscussionService analytics;
  public ItemSelector itemSelector;
  public DataStoreWrapper resultCache;
  public ControllerModules updater;
  public final Integer containerId;
  public final EnumStateMonitor<DiscussionMilestone> milestones;
  public DocumentDiscussionArgs syncHandler;
  public DataStoreController taskRunner;
  public List<SyncCallback> pendingCallbacks;
  public boolean syncing;
  public HostActivity hostActivity;
  public DiscussionModel model;
  public NamedItem syncState;
  /** The account whose discussions are synced; set when the viewer loads a file's discussions. */
  public AccountId accountId;
  /** Follows the host's current account into {@link #accountId}. */
  public final AccountObserver accountObserver = new AccountObserver(this);
  public DiscussionModelSource listenerAdapter;
  public ListenerDispatcher changeObserver;
  public boolean paused;
  public DiscussionModelBridge componentFactory;
  /**
   * A single worker thread, so tasks submitted here run one at a time in submission order.
   */
  public final ExecutorService executor;

  @Inject
  DiscussionSyncer(ModelSourceFactory config, ListenerDispatcher listenerRegistry2, DiscussionModel model,
      DataStoreConfig fetcher, DocumentDiscussionArgs syncHandler,
      ControllerModules updater, Boolean enabled, EnumStateMonitor<DiscussionMilestone> milestones, CanCommentStatusChecker checker,
      DiscussionLoader stateHolder, DefaultConstructed eventBus, AclFixerManager acls,
      DiscussionStateController dialogController, ConnectivityState accountManager, ListenableExecutor scheduler,
      DiscussionService analytics, DiscussionModelBridge componentFactory, Integer containerId) {
    this.pendingCallbacks = new ArrayList<>();
    // Created after pendingCallbacks but before the other fields are assigned, so it must not read
    // them while it is being constructed.
    this.state = new ControllerState(this);
    this.config = config;
    this.changeObserver = listenerRegistry2;
    this.model = model;
    this.fetcher = fetcher;
    this.syncHandler = syncHandler;
    this.updater = updater;
    this.enabled = enabled.booleanValue();
    this.milestones = milestones;
    this.stateHolder = stateHolder;
    this.eventBus = eventBus;
    this.statusTracker = acls;
    this.dialogController = dialogController;
    this.accountManager = accountManager;
    this.scheduler = scheduler;
    this.analytics = analytics;
    this.componentFactory = componentFactory;
    this.containerId = containerId;

    ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder();

    // Validates the name format before it is used for thread names.
    String.format(Locale.ROOT, "ApiarySyncer", 0);
    threadFactoryBuilder.nameFormat = "ApiarySyncer";
    String nameFormat = threadFactoryBuilder.nameFormat;
    // The daemon setting is passed through from the builder unchanged.
    Boolean daemon = threadFactoryBuilder.daemon;
    ThreadFactory backingFactory;
    if (threadFactoryBuilder.backingThreadFactory != null) {
      backingFactory = threadFactoryBuilder.backingThreadFactory;
    } else {
      backingFactory = Executors.defaultThreadFactory();
    }
    // The counter exists only when a name format is set; since the format is assigned just above,
    // it is always created here.
    AtomicLong threadCount;
    if (nameFormat != null) {
      threadCount = new AtomicLong(0L);
    } else {
      threadCount = null;
    }

    this.executor = Executors.newSingleThreadExecutor(
        new FormattedThreadFactory(backingFactory, nameFormat, threadCount, daemon));
  }

  /**
   * Makes the named account the one whose discussions are synced; {@code changed} tells whether
   * the account follows a change of the device's accounts rather than the first wiring.
   */
  public final void setAccount(String accountName, boolean changed) {
    // A null name clears the account instead of creating an id.
    this.accountId = accountName == null ? null : new AccountId(accountName);
  }
}
