/*
 * Shows discussions for the FilmStrip page given by pageIndex and follows the host activity's
 * pause, resume and destroy events. loadItem waits until the page's viewer is VIEW_READY.
 * loadDiscussions then waits while the activity is paused, keeping pendingItem for onPostResume to
 * replay, before it takes a DiscussionController from the state holder, connects it to the
 * account, resource, lifecycle fragment and syncer milestones, and inflates its view into the
 * container. setFullscreen animates a value between 0 and 10 to switch layouts. onDestroy detaches
 * this object's observers from the pager model.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.apps.docs.discussion.bridge.BridgeDiscussionManager.LifeCycleFragment;
import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.viewer.client.FileFlag;
import com.google.android.apps.viewer.client.Projector;
import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.libraries.docs.discussion.DiscussionMilestone;
import unnamed.MoreExecutors;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the discussions of the file on the current page of the {@link FilmStrip}.
 */
public final class ViewerDelegate implements LifecycleListener.DestroyListener,
                                             LifecycleListener.PauseListener,
                                             LifecycleListener.PostResumeListener {

  /**
   * The pager model supplies positions, requested indexes and file records; loadItem,
   * addCommentAnchors and onDestroy all dereference it, so it must be set before they run.
   */
  public FilmStrip viewerPager;

  /** Container of the discussions view. */
  public ViewGroup container;

  /**
   * Set only by onDestroy.
   */
  public boolean destroyed;

  /**
   * Set by onPause and cleared by onPostResume; while it is true, loadDiscussions only stores its
   * item.
   */
  private boolean paused;
  /**
   * Holds only the latest item asked for while paused, so an earlier request is replaced and never
   * loaded.
   */
  public FileRecord pendingItem;
  /**
   * Index of the page whose viewer loadItem and addCommentAnchors look up.
   */
  public int pageIndex;
  public boolean canComment;
  public boolean fullscreen;
  public ProgressBar progressBar;
  private ValueAnimator animator;
  /**
   * The single observer on the record map that waits for a file record; it is removed before
   * replacement and on destroy.
   */
  public ObservableList.ListObserver<FileRecord> pendingListener;
  public FullScreenController chrome;

  public final DiscussionStateHolder stateHolder;
  private int containerId;
  /**
   * Non-null while discussions are open; DiscussionPageChangeListener treats null as nothing
   * loaded yet.
   */
  public DiscussionController discussionController;
  public final Observable.Observer<Integer> pageChangeListener = new DiscussionPageChangeListener(this);

  public final Observable.Observer<Integer> stateListener = new PositionChangeListener(this);

  private HostActivity activity;

  public ViewerDelegate(HostActivity activity) {
    // The activity must also be a LifecycleHost; registering here is how the pause, post-resume
    // and destroy callbacks reach this object.
    this.activity = activity;
    
    this.containerId = 2131689889;
    this.stateHolder = new DiscussionStateHolder(new ActivityComponentFactory(activity));
    ((LifecycleHost) activity).addListener(this);
  }

  @Override
  public final void onPostResume() {
    // Cleared before the replay below, so loadDiscussions proceeds instead of storing the item
    // again.
    this.paused = false;
    if (this.pendingItem != null) {
      FileRecord pending = this.pendingItem;
      // The field is cleared before the call, so the same item is not replayed on a later resume.
      this.pendingItem = null;
      loadDiscussions(pending);
    }

    if (this.fullscreen) {
      // In fullscreen, system UI visibility is reset to 0 with the controller suppressed before
      // fullscreen is applied again; otherwise the system UI is refreshed.
      FullScreenController chrome = this.chrome;
      chrome.systemUiController.suppressed = true;
      chrome.systemUiController.window.getDecorView().setSystemUiVisibility(0);
      this.chrome.setFullScreen(true);
    } else {
      this.chrome.refreshSystemUi();
    }
  }

  /**
   * Loads the item in the current page of the FilmStrip.
   * <p>
   * Discussions are loaded right away if the page's viewer is ready, otherwise once it becomes ready.
   */
  /* package */final void loadItem(FileRecord item) {
    // The container is looked up again on each call, and its first child is taken as the progress
    // bar.
    this.container = (ViewGroup) ((Activity) activity).findViewById(this.containerId);

    this.progressBar = (ProgressBar) this.container.getChildAt(0 /* index */);

    int idx = this.pageIndex;
    Viewer viewer3 = this.viewerPager.viewerManager.getViewer(idx);
    // A missing viewer, or one in any state other than VIEW_READY, defers the load by storing a
    // pending viewer on the pager; this replaces any earlier pending one.
    boolean loadNow = (viewer3 != null && 
                       (viewer3.viewState.get().equals(Viewer.ViewState.VIEW_READY)));
    if (loadNow) {
      loadDiscussions(item);
    } else {
      this.viewerPager.pendingViewer = new FilmStrip.PendingViewer(this, item);
    }
  }

  /**
   * Animates between full screen and the layout that shows discussions.
   */
  public final void setFullscreen(boolean fullscreen) {
    if (fullscreen == this.fullscreen) {
      return;
    }

    // When entering fullscreen with an open controller whose paused flag is false, the discussions
    // are shown before the animation starts.
    if (this.discussionController != null && fullscreen && 
        this.discussionController.paused == false) {
      this.discussionController.showDiscussions();
    }

    boolean fullscreenTransitionInProgress = this.animator != null && this.animator.isRunning();
    // Because the equal case has already returned, fullscreen always differs from the current flag
    // here, so any call made while an animation is running is dropped.
    boolean upcomingAnimationReversed = (fullscreenTransitionInProgress && this.fullscreen != fullscreen);

    if (upcomingAnimationReversed) {
      // we'll just wait until the animation ends
      return;
    }
    boolean started = this.animator != null && this.animator.isRunning();
    if (started) {
      this.animator.cancel();
    }
    
    final int weightSum = 10;
    // Entering fullscreen animates from 0 to 10 and leaving animates from 10 to 0, over 200 ms;
    // ExpandCollapseListener is given the target flag.
    float weightLeft = fullscreen ? 0 : weightSum;
    float weightRight = fullscreen ? weightSum : 0;

    this.animator = ValueAnimator.ofFloat(new float[]{weightLeft, weightRight});
    this.animator.setDuration(200/* duration */);
    ValueAnimator.AnimatorUpdateListener animationUpdateListener = new WeightAnimatorListener(this);

    this.animator.addUpdateListener(animationUpdateListener);
    Animator.AnimatorListener animatorListener = new ExpandCollapseListener(this, fullscreen);

    this.animator.addListener(animatorListener);
    this.animator.start();
  }

  @Override
  public final void onPause() {
    this.paused = true;
  }

  /**
   * Loads the {@code item}'s discussions.
   * <p>
   * While the activity is paused, the item is kept and loaded when it resumes.
   */
  public final void loadDiscussions(FileRecord item) {
    if (this.paused) {
      this.pendingItem = item;
      return;
    }

    FileProperty resourceIdProperty = FileProperty.resourceId;
    if (resourceIdProperty == null) {
      throw new NullPointerException(null);
    }
    // Must not be null once an account id is present, because the load below throws a
    // NullPointerException for a missing resource id.
    String resourceId = ((String) resourceIdProperty.readValue(item.bundle));
    // canComment follows the item's CAN_COMMENT flag.
    this.canComment = FileStateUtils.hasFlag(item, FileFlag.CAN_COMMENT);

    // The component is created lazily once and then reused by later loads.
    if (this.stateHolder.stateHolder == null) {
      this.stateHolder.stateHolder = this.stateHolder.discussionSession.createComponent();
    }
    
    DiscussionController q = this.stateHolder.stateHolder.get();
    // Assigned before the account check, so the controller field is set even when no account id is
    // present and nothing is loaded.
    this.discussionController = q;

    String token = Projector.getCurrentAccountId(((Activity) this.activity).getIntent());
    if (token != null) {
      DiscussionController controller = this.discussionController;
      DiscussionController.DiscussionsLoadedHandler callback = new DiscussionController.DiscussionsLoadedHandler(this);
      // A controller can be loaded only once; if it already has a lifecycle fragment, this throws.
      if (controller.lifeCycleFragment != null) {
        throw new IllegalStateException("Load may only be called once.");
      }
      if (token == null) {
        throw new NullPointerException("Serialized account id is required.");
      }
      controller.loadedHandler = callback;
      AccountId accountId;
      if (token == null) {
        accountId = null;
      } else {
        accountId = new AccountId(token);
      }
      controller.accountInfo = accountId;
      if (controller.accountInfo == null) {
        throw new NullPointerException("Invalid serialized account id.");
      }
      if (resourceId == null) {
        throw new NullPointerException();
      }
      // The account and resource id form a ResourceSpec, which is converted to the EntrySpec the
      // resource provider uses.
      ResourceSpec resourceSpec = new ResourceSpec(controller.accountInfo, resourceId);
      EntrySpec entrySpec = controller.entrySpecs.toEntrySpec(resourceSpec);
      controller.resourceProvider.setEntrySpec(entrySpec);
      HostActivity controllerActivity = controller.activity;
      // Discussion data is stored in a per-resource private directory named after the resource id.
      // The viewer's file exists on the server, so its discussions sync from the first load.
      controller.launcher.accountManager.connected = true;
      NamedItem store = new NamedItem(resourceId,
          controllerActivity.getDir("discussion-" + resourceId, 0).getAbsolutePath(), controller);

      // Reuse the retained lifecycle fragment, or add a new one.
      FragmentManager2 fragmentManager = controller.activity.fragments.host.fragmentManager;
      controller.lifeCycleFragment = (LifeCycleFragment) fragmentManager.findFragmentByTag("bridge_lifecycle");
      if (controller.lifeCycleFragment == null) {
        controller.lifeCycleFragment = new LifeCycleFragment();
        fragmentManager.beginTransaction().add(controller.lifeCycleFragment, "bridge_lifecycle").commit();
      }
      LifeCycleFragment lifeCycleFragment = controller.lifeCycleFragment;
      lifeCycleFragment.discussionPresenter = controller;

      // The fragment is already resumed.
      if (((Fragment) lifeCycleFragment).mState >= 5) {
        controller.milestoneSource.addState(DiscussionMilestone.IS_ACTIVITY_READY);
        controller.milestoneSource.addState(DiscussionMilestone.DOCOS_METADATA_LOADED);
        controller.milestoneSource.addState(DiscussionMilestone.DOCOS_MODEL_LOAD_STARTED);
        controller.milestoneSource.addState(DiscussionMilestone.ANCHOR_MANAGER_READY);
        DiscussionStateController modelLoader = controller.host;
        // The model callback is added only by the first load that sets fetchingDiscussions, and it
        // runs on the direct executor.
        if (!modelLoader.fetchingDiscussions) {
          modelLoader.fetchingDiscussions = true;
          if (modelLoader.fetchingDiscussions) {
            DiscussionLoader modelSource = modelLoader.stateHolder;
            ToolbarStateListener loadedCallback = new ToolbarStateListener(modelLoader);
            MoreExecutors.DirectExecutor executor = MoreExecutors.DirectExecutor.INSTANCE;
            Futures.addCallback(modelSource.future, new DiscussionLoadCallback(loadedCallback), executor);
          }
        }
        controller.presenterFactory.start();
        // paused is true whenever the active fragment reports any state other than NO_DISCUSSION;
        // with no active fragment it is false.
        controller.paused = (modelLoader.findActiveFragment() ? modelLoader.currentFragment.getState()
            : BaseDiscussionStateMachineFragment.State.NO_DISCUSSION) != BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
        // Milestone work on the model is sent to the main executor.
        controller.model.addListener(MainThreadUtils.mainExecutor, new DiscussionMilestoneTask(controller));
        controller.callbacks.run();
      }

      DiscussionSyncer coordinator = controller.launcher;
      Bundle savedState = controller.lifeCycleFragment.savedState;
      HostActivity coordinatorActivity = controller.activity;
      String accountName = controller.accountInfo.name;
      AccountId coordinatorAccountId;
      // A null account name gives a null account id for the coordinator.
      if (accountName == null) {
        coordinatorAccountId = null;
      } else {
        coordinatorAccountId = new AccountId(accountName);
      }
      ItemSelector clientContext = controller.jobRunner;
      if (coordinatorActivity == null) {
        throw new NullPointerException();
      }
      coordinator.hostActivity = coordinatorActivity;
      coordinator.syncState = store;
      AccountObserver accountObserver = coordinator.accountObserver;
      AccountInfo3 currentAccount = accountObserver.accountHolder.current;
      // If an account is already current, its name is pushed to the target right away; the change
      // listener added next handles later switches.
      if (currentAccount != null) {
        accountObserver.target.setAccount(currentAccount.getAccountName(), false);
      }
      AccountObserver.CurrentAccount accountHolder = accountObserver.accountHolder;
      AccountChangeListener accountChangeListener = new AccountObserver.ChangeListener(accountObserver);
      accountHolder.listeners.add(accountChangeListener);
      coordinator.accountId = coordinatorAccountId;
      if (clientContext == null) {
        throw new NullPointerException();
      }
      coordinator.itemSelector = clientContext;
      // A non-null saved state on the lifecycle fragment means the discussions are being restored.
      boolean restored = savedState != null;
      coordinator.milestones.whenStates(new ControllerShutdownTask(coordinator),
          new DiscussionMilestone[]{DiscussionMilestone.IS_ACTIVITY_DEAD});
      // The accessibility announcement is scheduled only for a fresh load.
      if (!restored) {
        coordinator.milestones.whenStates(new AccessibilityAnnounceTask(coordinator),
            new DiscussionMilestone[]{DiscussionMilestone.DOCOS_METADATA_LOADED});
      }
      ImmutableSet modelStartMilestones = ImmutableSet.copyOf(EnumSet.of(
          DiscussionMilestone.DOCOS_METADATA_LOADED,
          DiscussionMilestone.DOCOS_MODEL_LOAD_STARTED,
          DiscussionMilestone.IS_ACTIVITY_READY));
      // Initialisation runs once metadata is loaded, model loading has started and the activity is
      // ready.
      coordinator.milestones.whenStates(new ControllerInitTask(coordinator), modelStartMilestones);
      ImmutableSet readyMilestones = ImmutableSet.copyOf(EnumSet.of(
          DiscussionMilestone.DOCOS_METADATA_LOADED,
          DiscussionMilestone.DOCOS_MODEL_LOAD_STARTED,
          DiscussionMilestone.DISCUSSION_MODEL_READY,
          DiscussionMilestone.ANCHOR_MANAGER_READY,
          DiscussionMilestone.IS_ACTIVITY_READY));
      // Listeners are notified only after those three milestones, plus a ready discussion model
      // and anchor manager.
      coordinator.milestones.whenStates(new ListenersNotifyTask(coordinator), readyMilestones);
      // The coordinator is the syncer: started and its view state enabled.
      controller.launcher.syncing = true;
      controller.launcher.paused = false;
      // If the model has already been initialised, the loaded handler is called at once.
      if (controller.loadedHandler != null && controller.model.initialized) {
        callback.onDiscussionsLoaded();
      }

      // The value -1 is MATCH_PARENT, so the inflated view fills the container.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
      this.container.addView(
          ((Activity) this.discussionController.activity).getLayoutInflater().inflate(2130968657, null), params);
      if (!this.fullscreen) {
        ((LinearLayout.LayoutParams) this.container.getLayoutParams()).weight = 0.0F;
        this.container.requestLayout();
      }
    }
  }

  /**
   * Adds commenting anchors to the viewer of the current page, when the experiment is enabled.
   */
  public final void addCommentAnchors() {
    boolean enabled = Projector.isExperimentEnabled(((Activity) activity).getIntent(), Projector.Experiment.COMMENT_ANCHORS);
    if (!enabled) {
      return;
    }
    int idx = this.pageIndex;

    Viewer viewer2 = this.viewerPager.viewerManager.getViewer(idx);
    // Only viewers that implement DiscussionListener receive anchors; for others, or for no
    // viewer, nothing happens.
    DiscussionListener viewer = viewer2 instanceof DiscussionListener ? (DiscussionListener) viewer2 : null;
    if (viewer == null) {
      return;
    }

    List threads = new ArrayList();
    // Reads the ids of the open controller's handles, so discussionController must be non-null
    // here.
    Iterator i = ImmutableSet.copyOf(this.discussionController.stateTracker.handles.values()).iterator();
    while (i.hasNext()) {
      threads.add(((DiscussionHandle) i.next()).getId());
    }

    viewer.onDiscussionsLoaded(threads);
    viewer.onHostAttached(new DiscussionOpener(this));
  }

  @Override
  public final void onDestroy() {
    // Drops any load deferred by loadItem.
    this.viewerPager.pendingViewer = null;

    this.viewerPager.model.positionObservable.removeObserver(this.pageChangeListener);
    this.viewerPager.model.requestedIndex.removeObserver(this.stateListener);
    if (this.pendingListener != null) {
      // The pending record observer is removed and cleared, as in DiscussionPageChangeListener.
      this.viewerPager.model.infoMap.removeObserver(this.pendingListener);
      this.pendingListener = null;
    }
    this.destroyed = true;
  }
}
