/*
 * Runs the discussion panel of a viewer activity by keeping one discussion state fragment on the
 * fragment back stack and moving it between the no-discussion, pager, all and edit states, while
 * remembering which discussion is selected. The constructor registers the controller with the
 * lifecycle host, the listener dispatcher and the discussion model, and onDestroy and
 * clearFragments undo those registrations. onCreate must run before the edit, pager or
 * confirmation methods, because it fills the three screen fragments they use. The edit and pager
 * transitions first call ensureStateFragment so that currentFragment is non-null, then ask it to
 * transition. When unsaved text is present, leaving a screen goes through needsConfirmation and
 * confirmBeforeLeaving, which store a Runnable in pendingAction while a dialog is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.dirty.UnsavedChangesDialogFragment;
import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment.State;
import com.google.android.apps.docs.discussion.state.NoDiscussionsStateMachineFragment;
import com.google.android.apps.docs.discussion.ui.all.AllDiscussionsFragment;
import com.google.android.apps.docs.discussion.ui.edit.DiscardCommentDialogFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;
import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;
import com.google.android.libraries.docs.discussion.DiscussionMilestone;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;
import unnamed.MoreExecutors;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Controls the discussion fragments and the transitions between the
 * no-discussion, pager, all and edit states.
 */

public final class DiscussionStateController implements LifecycleListener.CreateListener,
  LifecycleListener.DestroyListener, LifecycleListener.SaveInstanceStateListener {
  
  /**
   * Comment ids already logged as opened, so openDiscussion sends its open events only the first
   * time it sees each id.
   */
  private Set<CommentIdentity> openedIds = new HashSet<>();
  /**
   * Written to the instance-state bundle under isFetchingDiscussions and read back in onCreate, so
   * it survives activity recreation.
   */
  public boolean fetchingDiscussions;
  private LifecycleHost lifecycleHost;
  /**
   * Lets onDestroy remove listeners only once, since both clearFragments and the lifecycle host
   * may call it.
   */
  private boolean destroyed;
  public final EntryHelper snackbarController;
  private Integer containerId;
  public final TransitionStack snackbarQueue;
  public final HostActivity hostActivity;
  /**
   * Stored as the registry's selected item each time the unsaved-changes dialog is shown.
   */
  public final ItemSelector.Item fragmentCallback = new ItemSelector.Item(this);
  public final ModelPair eventLogger;
  public final EnumStateMonitor<DiscussionMilestone> milestones;
  /**
   * Reloaded from the back stack by findActiveFragment, which can also set it to null when the
   * tagged fragment is missing.
   */
  public BaseDiscussionStateMachineFragment currentFragment;
  /**
   * Set by confirmBeforeLeaving to the state that was on screen when the unsaved-changes dialog
   * opened.
   */
  public State currentState;
  /**
   * The action confirmBeforeLeaving keeps aside instead of running while the dialog is up.
   */
  public Runnable pendingAction;
  private ItemSelector registry;

  /**
   * Starts at NO_DISCUSSION, which matches the placeholder state fragment that ensureStateFragment
   * adds.
   */
  public final Observables.SingleObserver<State> stateRelay = Observables.<State>of(State.NO_DISCUSSION);
  
  private ListenerDispatcher observer;
  public final DiscussionLoader stateHolder;
  public final DiscussionTracker tracker;
  private DiscussionStateObserver stateObserver = new DiscussionStateObserver(this);
  private DiscussionModel.DiscussionModelListener modelListener = new DiscussionModelListener(this);
  public final DiscussionModel model;
  public final DiscussionNavigator navigator;
  public AllDiscussionsFragment allFragment;
  public PagerDiscussionFragment pagerFragment;
  public EditCommentFragment editFragment;
  public final DiscussionModelBridge fragmentFactory;
  public final StringSetHolder pendingDrafts;
  /**
   * The discussion last given to openDiscussion, with null meaning none; isSelected compares
   * against it.
   */
  public DiscussionSelection currentDiscussion;
  /**
   * Run at most once, at the end of clearFragments, then reset to null.
   */
  public Runnable deferredAction;
  public final MarkerInterface resultBus;

  @Inject
  public DiscussionStateController(DiscussionTracker tracker, CanCommentStatusChecker accountManager,
      ItemSelector registry, DiscussionNavigator navigator, ItemSelectorConfig selectorConfig,
      DiscussionLoader stateHolder,
      ListenerDispatcher observer, DiscussionModel model, Integer containerId, StringSetHolder pendingDrafts,
      EntryHelper snackbarController, HostActivity hostActivity, ModelPair eventLogger,
      LifecycleHost lifecycleHost, EnumStateMonitor<DiscussionMilestone> milestones2,
      TransitionStack snackbarQueue, MarkerInterface resultBus,
      DiscussionModelBridge fragmentFactory) {
    this.tracker = tracker;
    this.registry = registry;
    this.navigator = navigator;
    this.stateHolder = stateHolder;
    this.observer = observer;
    this.model = model;
    this.containerId = containerId;
    this.fragmentFactory = fragmentFactory;
    this.pendingDrafts = pendingDrafts;
    this.snackbarController = snackbarController;
    this.hostActivity = hostActivity;
    this.eventLogger = eventLogger;
    this.milestones = milestones2;
    this.snackbarQueue = snackbarQueue;
    this.resultBus = resultBus;
    this.lifecycleHost = lifecycleHost;
    // All three registrations happen here, so onDestroy must take them back; observer and model
    // callbacks are delivered on the main executor.
    lifecycleHost.addListener(this);
    observer.addListener(MainThreadUtils.mainExecutor, stateObserver);
    model.addListener(MainThreadUtils.mainExecutor, modelListener);
    // Runs synchronously before the constructor returns; it is not posted to a thread.
    new AnchorReadyRunnable(this).run();
  }

  /**
   * Removes all discussion fragments and runs the deferred action, if any.
   */
  public final void clearFragments() {
    // Removes model and observer listeners first (the destroyed flag guards against a second
    // removal), then detaches from the lifecycle host so no later lifecycle calls reach this
    // controller.
    onDestroy();
    lifecycleHost.removeListener(this);
    FragmentManager2 fm = hostActivity.fragments.host.fragmentManager;
    int count = fm.getBackStackEntryCount();
    FragmentTransactionBase transaction = fm.beginTransaction();
    FragmentManager2.BackStackEntry last = null;
    // Walks the back stack from top to bottom and removes each entry's fragment whose name is a
    // known state key; when the loop ends, last holds the bottom entry at index 0. Example: for
    // entries [X, PAGER, EDIT], the EDIT and PAGER fragments are removed and last is X.
    for (int i = count - 1; i >= 0; i--) {
      FragmentManager2.BackStackEntry bse = fm.getBackStackEntryAt(i);
      if (BaseDiscussionStateMachineFragment.statesByKey.containsKey(bse.getName())) {
        BaseDiscussionStateMachineFragment f =
            (BaseDiscussionStateMachineFragment) fm.findFragmentByTag(bse.getName());
        if (f != null) {
          transaction.remove(f);
        }
      }
      last = bse;
    }
    fm.executePendingTransactions();
    transaction.getIndex();
    if (last != null) {
      // Pops by the bottom entry's name with flag 1, the same flag the state pops elsewhere in
      // this class use.
      fm.popBackStack(last.getName(), 1);
    }
    // Runs only after the stack is unwound, and is cleared so it cannot fire again.
    if (deferredAction != null) {
      deferredAction.run();
      deferredAction = null;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The bundle is null on a first start, so fetchingDiscussions keeps its default false.
    if (savedInstanceState != null) {
      this.fetchingDiscussions = savedInstanceState.getBoolean("isFetchingDiscussions");
    }
    FragmentManager3 fragmentManager = this.hostActivity.fragments.host.fragmentManager;
    // findOrCreate reuses fragments that survived recreation and creates them otherwise.
    this.allFragment = AllDiscussionsFragment.findOrCreate(fragmentManager);
    this.pagerFragment = PagerDiscussionFragment.findOrCreateFragment(fragmentManager);
    this.editFragment = EditCommentFragment.findOrCreate(fragmentManager);
  }
  
  /**
   * Enters EDIT for an existing discussion only when canComment returns true; otherwise nothing
   * changes. The edit starts with an empty string as its second argument and str as its last.
   */
  public final void editDiscussion(DiscussionSelection spec, String str) {
    if (canComment()) {
      // Needed because transitionTo is called on currentFragment, which may otherwise be null.
      ensureStateFragment();
      BaseDiscussionStateMachineFragment.State state = State.EDIT;

      BaseDiscussionStateMachineFragment baseFragment = currentFragment;

      // The flag is true only when the transition leaves the NO_DISCUSSION placeholder.
      currentFragment = currentFragment.transitionTo(state, currentFragment.getState() == State.NO_DISCUSSION, baseFragment.mFragmentManager);
      for (Object listener : stateRelay) {
      }

      editFragment.startEdit(spec, "", EditCommentHandler.Action.EDIT, str);
      hideSuggestionSnackbar();
    }

  }

  /**
   * Does nothing while the activity is finishing. When an entry exists under the suggestion key,
   * its animation queue is reset to absent, and the hide continues only if that entry is the top
   * of stackEntries. When no such entry exists, a hide is still queued.
   */
  private void hideSuggestionSnackbar() {
    TransitionStack snackbarQueue = this.snackbarQueue;
    if (!snackbarQueue.activity.isFinishing()) {
      if (snackbarQueue.entries.containsKey("AcceptRejectSuggestionSnackbar")) {
        snackbarQueue.entries.get("AcceptRejectSuggestionSnackbar").animationQueue =
            (Optional<TransitionStack.StackKey>) (Optional) Absent.INSTANCE;
        Object object = snackbarQueue.entries.get("AcceptRejectSuggestionSnackbar");
        // Only hide the snackbar when it is the one currently shown
        if (object != (snackbarQueue.stackEntries.isEmpty() ? null
            : snackbarQueue.stackEntries.get(snackbarQueue.stackEntries.size() - 1))) {
          return;
        }
      }
      // Queues the hide request and drains the animation queue at once.
      TransitionStack.AnimationQueue animationQueue = snackbarQueue.animationQueue;
      animationQueue.listItems.add(new HideAnimationRunnable(animationQueue, "AcceptRejectSuggestionSnackbar"));
      animationQueue.drain();
    }
  }


  /**
   * Pops the back stack at the state's key, and only when a fragment with that tag exists.
   */
  final void removeStateFragment(State state) {
    FragmentManager2 fragmentManager = this.hostActivity.fragments.host.fragmentManager;
    Fragment f = fragmentManager.findFragmentByTag(state.key);
    if (f != null) {
      fragmentManager.popBackStack(state.key, 1);
    }
  }

  /**
   * The runnable is never run here. Callers run it themselves when needsConfirmation is false. In
   * PAGER the dialog appears when the current page item is dirty, and a missing item counts as
   * clean. In EDIT it appears when the edit fragment's dismissed flag is set. Any other state
   * returns without doing anything.
   */
  public final void confirmBeforeLeaving(Runnable runnable) {
    State state2;
    // findActiveFragment also refreshes currentFragment; with no state fragment on the stack the
    // state counts as NO_DISCUSSION.
    if (findActiveFragment()) {
      state2 = this.currentFragment.getState();
    } else {
      state2 = State.NO_DISCUSSION;
    }
    switch (state2) {
      case PAGER: {
        PagerItem dirState = this.pagerFragment.pagerHandler.getCurrentPage().second;
        boolean z = false;
        if (dirState != null) {
          z = dirState.dirty;
        }
        if (z) {
          this.currentState = this.currentFragment.getState();
          this.pendingAction = runnable;
          ItemSelector registry = this.registry;
          ItemSelector.Item item = this.fragmentCallback;
          Bundle bundle = new Bundle();
          bundle.putBoolean("IsUpAffordance", false);
          bundle.putInt("MessageResourceId", 2131886614);
          UnsavedChangesDialogFragment unsavedChangesDialogFragment = new UnsavedChangesDialogFragment();
          unsavedChangesDialogFragment.setArguments(bundle);
          // The dialog is shown without a tag, and the registry is then pointed at this
          // controller's callback.
          unsavedChangesDialogFragment.show(registry.host.fragments.host.fragmentManager, null);
          registry.selected = item;
          return;
        }
        return;
      }

      case EDIT: {
        EditCommentFragment editCommentFragment = this.editFragment;
        if (editCommentFragment.dismissed) {
          currentState = this.currentFragment.getState();
          this.pendingAction = runnable;
          ItemSelector registry = this.registry;
          ItemSelector.Item item = this.fragmentCallback;
          Bundle bundle = new Bundle();
          bundle.putBoolean("IsUpAffordance", false);
          bundle.putInt("MessageResourceId", 2131886614);
          UnsavedChangesDialogFragment unsavedChangesDialogFragment = new UnsavedChangesDialogFragment();
          unsavedChangesDialogFragment.setArguments(bundle);
          unsavedChangesDialogFragment.show(registry.host.fragments.host.fragmentManager, null);
          registry.selected = item;
        }
        return;
      }

      default:
        break;
    }
  }

  /**
   * Replaces the current fragment transaction with a new comment edit on the
   * supplied anchor id
   */
  public final void startNewDiscussion(String str) {
    // Pops any PAGER and then any ALL entry by tag, so the new edit does not stack on top of them.
    int popFlags = 1;
    State state = State.PAGER;
    FragmentManager2 fragmentManager2 = this.hostActivity.fragments.host.fragmentManager;
    if (fragmentManager2.findFragmentByTag(state.key) != null) {
      fragmentManager2.popBackStack(state.key, popFlags);
    }
    state = State.ALL;
    fragmentManager2 = this.hostActivity.fragments.host.fragmentManager;
    if (fragmentManager2.findFragmentByTag(state.key) != null) {
      fragmentManager2.popBackStack(state.key, popFlags);
    }
    // Adds the NO_DISCUSSION placeholder if no state fragment is left after the pops, so
    // currentFragment is set before transitionTo.
    ensureStateFragment();
    state = State.EDIT;
    BaseDiscussionStateMachineFragment baseFragment = currentFragment;

    currentFragment = currentFragment.transitionTo(state, currentFragment.getState() == State.NO_DISCUSSION, baseFragment.mFragmentManager);
    for (Object listener : this.stateRelay) {
    }

    // Records the anchor id as a pending draft; closeDiscussion empties this set.
    this.pendingDrafts.values.add(str);
    // The page count comes from the current page registry, or is null when none is registered.
    TrackerHelper.AbstractTracker eventTracker =
        (TrackerHelper.AbstractTracker) ((Provider) this.eventLogger.anchorModel.provider).get();
    ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
    builder.eventCode = 59000;
    builder.eventCode = 43008;
    eventTracker
        .setPageCount(PageStateRegistry.current != null ? PageStateRegistry.current.pageCount : null)
        .trackEvent(builder.build());

    // The new discussion's selection is built from the anchor string alone.
    DiscussionSelection spec = new DiscussionSelection(str);

    editFragment.startEdit(spec, null, EditCommentHandler.Action.NEW_DISCUSSION, "");
  }

  /**
   * Makes spec the current discussion, logs the first open of each comment id, and tells the
   * viewer on the current page which discussion is selected. Returns true only when the
   * navigator's controller holds a handle for spec. A null spec clears the navigator's selection
   * and returns false.
   */
  public final boolean openDiscussion(final DiscussionSelection spec) {
    // The suggestion snackbar is hidden only when the new spec has both a different comment and a
    // different anchor; a null comment or anchor id on the previous selection counts as different.
    if (currentDiscussion != null && spec != null) {
      DiscussionSelection previous = currentDiscussion;
      CommentIdentity commentId = spec.commentId;

      boolean sameComment = previous.commentId != null ? previous.commentId.equals(commentId) : false;

      if (!sameComment) {
        DiscussionSelection previousAnchor = currentDiscussion;
        String anchorId = spec.anchorId;

        boolean sameAnchor = previousAnchor.anchorId != null ? previousAnchor.anchorId.equals(anchorId) : false;

        if (!sameAnchor) {
          hideSuggestionSnackbar();
        }
      }
    }

    // Set before logging and the handle lookup, so isSelected reflects spec even when no handle is
    // found.
    currentDiscussion = spec;

    // Duplicate ids skip all logging; a null spec skips it too.
    if (spec != null && !openedIds.contains(spec.commentId)) {
      CommentIdentity commentId = spec.commentId;
      openedIds.add(commentId);
      tracker.trackEvent("OpenOneDiscussion");
      ModelPair logger = eventLogger;

      DiscussionThread discussion2 = model.getDiscussion(commentId);

      Options options = new Options();
      // Status sent with the event: 0 when the model has no such discussion, 2 when resolved, 3
      // when assigned but unresolved, and 1 otherwise. Resolved is checked first, so a resolved
      // discussion that also has an assignment logs 2.
      int status;
      if (discussion2 == null) {
        status = 0;
      } else if (discussion2.isResolved()) {
        status = 2;
      } else if (discussion2.hasEffectiveAssignment()) {
        status = 3;
      } else {
        status = 1;
      }
      options.level = status;
      TrackerHelper.AbstractTracker eventTracker =
          (TrackerHelper.AbstractTracker) ((Provider) logger.discussionModel.provider).get();
      ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
      builder.eventCode = 59000;
      builder.eventCode = 43018;
      // The size is computed and cached first, so the payload array can be allocated at exactly
      // that length before serialization.
      int size = options.computeSerializedSize();
      options.cachedSize = size;
      byte[] payload = new byte[size];
      Message2.toByteArray(options, payload, payload.length);
      builder.payload = payload;
      eventTracker
          .setPageCount(PageStateRegistry.current != null ? PageStateRegistry.current.pageCount : null)
          .trackEvent(builder.build());
    }
    boolean z = false;
    if (spec != null) {
      DiscussionController discussionController = this.navigator.controllerProvider.get();
      DiscussionHandle discussionPresentation = discussionController.stateTracker.handles.get(spec);
      // When a handle exists but no loaded handler does, the viewer is not notified, yet the
      // method still returns true.
      if (discussionPresentation != null) {
        if (discussionController.loadedHandler != null) {
          ViewerDelegate viewerDelegate = discussionController.loadedHandler.discussionView;
          FilmStrip filmStrip = viewerDelegate.viewerPager;
          int i = viewerDelegate.pageIndex;
          // Only the viewer at the current page index is told, and only when it implements
          // DiscussionListener.
          Viewer viewer = filmStrip.viewerManager.getViewer(i);
          DiscussionListener discussionListener = null;
          if ((viewer instanceof DiscussionListener)) {
            discussionListener = (DiscussionListener) viewer;
          }
          if (discussionListener != null) {
            discussionListener.onDiscussionSelected(discussionPresentation.getId());
          }
        }
        z = true;
      }
    } else {
      this.navigator.clearSelection();
    }
    return z;
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    // The key must match the one read back in onCreate.
    bundle.putBoolean("isFetchingDiscussions", this.fetchingDiscussions);
  }

  /**
   * Moves to the PAGER state if needed and focuses the requested comment
   */
  public final void showPagerDiscussion(DiscussionSelection spec) {
    // If PAGER is already on top, only the selected item changes.
    ensureStateFragment();
    if (this.currentFragment.getState() == State.PAGER) {
      this.pagerFragment.selectItem(spec);
      return;
    }
    BaseDiscussionStateMachineFragment.State state = State.PAGER;
    BaseDiscussionStateMachineFragment baseFragment = currentFragment;

    currentFragment = currentFragment.transitionTo(state, currentFragment.getState() == State.NO_DISCUSSION, baseFragment.mFragmentManager);
    for (Object listener : this.stateRelay) {
    }

    // Reads the stack again after the transition and selects spec only if PAGER is now the top
    // state.
    ensureStateFragment();
    if (this.currentFragment.getState() == State.PAGER) {
      this.pagerFragment.selectItem(spec);
    }
  }

  /**
   * Searches the back stack from the top for the first entry whose name is a state key and stores
   * that entry's fragment in currentFragment. Returns false when there is no such entry, and
   * currentFragment then keeps its old value. If the entry exists but its fragment is not found by
   * tag, currentFragment becomes null and the result is false.
   */
  public final boolean findActiveFragment() {
    FragmentManager2 fragmentManager = this.hostActivity.fragments.host.fragmentManager;
    for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
      FragmentManager2.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
      if (BaseDiscussionStateMachineFragment.statesByKey.containsKey(backStackEntry.getName())) {
        this.currentFragment = ((BaseDiscussionStateMachineFragment) fragmentManager
            .findFragmentByTag(backStackEntry.getName()));
        return this.currentFragment != null;
      }
    }
    return false;
  }

  /**
   * Adds the no-discussion state fragment if no discussion state fragment is on the back stack
   */
  public final void ensureStateFragment() {
    // Registers a load callback on the loader's future with a direct executor every time this
    // method runs, whether or not a fragment is added.
    DiscussionLoader loader = this.stateHolder;
    EmptyLoadListener listener = new EmptyLoadListener();
    Futures.addCallback(loader.future, new DiscussionLoadCallback(listener),
        MoreExecutors.DirectExecutor.INSTANCE);
    if (!findActiveFragment()) {
      this.currentFragment = new NoDiscussionsStateMachineFragment();
      String str = State.NO_DISCUSSION.key;
      FragmentManager2 fragmentManager = this.hostActivity.fragments.host.fragmentManager;
      // The same key is used as the fragment tag and the back-stack name, which lets
      // findActiveFragment find the placeholder. executePendingTransactions makes the placeholder
      // visible to that search before this method returns.
      fragmentManager.beginTransaction().add(this.containerId,
          this.currentFragment, str).addToBackStack(str).getIndex();
      fragmentManager.executePendingTransactions();
    }
  }

  /**
   * Akin to "up" navigation, back out of any discussion fragments and unselect any focused discussion. This asks
   * for confirmation if there is unsaved text
   */
  public final void closeDiscussion() {
    // The clearing runnable runs at once unless unsaved text needs confirmation, in which case
    // confirmBeforeLeaving only stores it. Selection, pending drafts and the snackbar are cleared
    // either way.
    Runnable runnable = new ClearSuggestionsRunnable(this);
    if (needsConfirmation()) {
      confirmBeforeLeaving(runnable);
    } else {
      runnable.run();
    }
    this.navigator.clearSelection();
    // Iterates over a copy so that removals from the live set do not disturb the loop.
    for (String next : ImmutableList.copyOf(this.pendingDrafts.values)) {
      this.pendingDrafts.values.remove(next);
    }
    hideSuggestionSnackbar();
  }

  @Override
  public final void onDestroy() {
    if (!this.destroyed) {
      this.destroyed = true;
      DiscussionModel discussionModel = this.model;
      DiscussionModel.DiscussionModelListener discussionModelListener = this.modelListener;
      // The listener removal holds the model's monitor while it changes the model's listener set.
      synchronized (discussionModel) {
        discussionModel.listeners.remove(discussionModelListener);
      }
      if (this.observer != null) {
        this.observer.removeListener(this.stateObserver);
      }
    }
  }

  /**
   * When there is unsent text and the editor is shown, the discard dialog is opened instead of
   * closing. Unsent text with a hidden or absent editor does nothing. Without unsent text the
   * discussion closes at once.
   */
  public final void requestDiscard() {
    if (hasUnsavedEdits()) {
      EditCommentFragment editCommentFragment = this.editFragment;
      EditCommentHandler.CommentEditor viewHolder = editCommentFragment.delegate;
      boolean z = viewHolder.editor != null && viewHolder.editor.isShown();
      if (z) {
        // The dialog tag is the edit fragment's tag followed by discardCommentDialog;
        // requestCancelEdit passes true as the first flag, and this call passes false.
        DiscardCommentDialogFragment.showDialog(editCommentFragment.mFragmentManager, String.valueOf(editCommentFragment.mTag)
            + String.valueOf("discardCommentDialog"), false, false);
        return;
      }
      return;
    }
    closeDiscussion();
  }

  /**
   * Returns true only when the status allows commenting and the edit fragment is not dismissed.
   * Each refused case posts a centered toast message through the snackbar controller's handler and
   * returns false. A status that is neither allowed nor handled throws
   * UnsupportedOperationException.
   */
  public final boolean canComment() {
    CanCommentStatusChecker.CanCommentStatus status = CanCommentStatusChecker.CanCommentStatus.HAS_FULL_ACCESS;
    boolean z = status.equals(CanCommentStatusChecker.CanCommentStatus.CAN_COMMENT)
        || status.equals(CanCommentStatusChecker.CanCommentStatus.HAS_FULL_ACCESS);
    if (!z) {
      switch (status.ordinal()) {
        case 2:
          EntryHelper entryHelper = this.snackbarController;
          Resources resources = ((Activity) this.hostActivity).getResources();
          entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0,
              new ToastSpec(resources.getString(2131886534), 17)));
          return false;

        case 3:
          EntryHelper entryHelper2 = this.snackbarController;
          Resources resources2 = ((Activity) this.hostActivity).getResources();
          entryHelper2.handler.sendMessage(entryHelper2.handler.obtainMessage(0,
              new ToastSpec(resources2.getString(2131886596), 17)));
          return false;

        default:
          // The builder capacity adds 16, the length of the "Unknown status: " prefix.
          String valueOf = String.valueOf(status);
          throw new UnsupportedOperationException(
              new StringBuilder(valueOf.length() + 16).append("Unknown status: ").append(valueOf).toString());
      }
    } else if (this.editFragment.dismissed) {
      EntryHelper entryHelper3 = this.snackbarController;
      Resources resources3 = ((Activity) this.hostActivity).getResources();
      entryHelper3.handler.sendMessage(entryHelper3.handler.obtainMessage(0,
          new ToastSpec(resources3.getString(2131886571), 17)));
      return false;
    } else {
      return true;
    }
  }

  /**
   * Logs the show-all event first, then either runs the transition runnable now or leaves it to
   * the unsaved-changes dialog, and hides the suggestion snackbar in both cases.
   */
  public final void showAllDiscussions() {
    TrackerHelper.AbstractTracker eventTracker =
        (TrackerHelper.AbstractTracker) ((Provider) this.eventLogger.anchorModel.provider).get();
    ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
    builder.eventCode = 59000;
    builder.eventCode = 43013;
    eventTracker
        .setPageCount(PageStateRegistry.current != null ? PageStateRegistry.current.pageCount : null)
        .trackEvent(builder.build());
    Runnable runnable = new SaveDraftRunnable(this);
    if (needsConfirmation()) {
      confirmBeforeLeaving(runnable);
    } else {
      runnable.run();
    }
    hideSuggestionSnackbar();
  }

  /**
   * Leaves the EDIT state, asking for confirmation first when there is unsaved text.
   */
  public final void cancelEdit() {
    // Acts only when EDIT is the top state; from any other state, or with no state fragment, it
    // does nothing.
    State state;
    if (findActiveFragment()) {
      state = this.currentFragment.getState();
    } else {
      state = State.NO_DISCUSSION;
    }

    if (state == State.EDIT) {
      // Pops the top back-stack entry immediately, leaving the edit screen.
      Runnable runnable = new StackClearRunnable(this);
      if (needsConfirmation()) {
        confirmBeforeLeaving(runnable);
      } else {
        runnable.run();
      }
      Observables.SingleObserver relay = this.stateRelay;
      if (findActiveFragment()) {
        this.currentFragment.getState();
      }
      for (Object listener : relay) {
      }
    }
  }

  /**
   * Request confirmation on cancel edit when unsaved text is present.
   */
  public final void requestCancelEdit() {
    // Same flow as requestDiscard, but without unsent text it ends in cancelEdit instead of
    // closeDiscussion.
    if (hasUnsavedEdits()) {
      EditCommentFragment editCommentFragment = editFragment;
      EditCommentHandler.CommentEditor viewHolder = editCommentFragment.delegate;
      boolean z = viewHolder.editor != null && viewHolder.editor.isShown();
      if (z) {
        DiscardCommentDialogFragment.showDialog(editCommentFragment.mFragmentManager,
            editCommentFragment.mTag + "discardCommentDialog", true, false);
        return;
      }
      return;
    }
    cancelEdit();
  }

  /** The selection is the discussion this controller has open. */
  public final boolean isSelected(DiscussionSelection spec) {
    // A null spec never matches, even when nothing is selected.
    return spec != null && spec.equals(currentDiscussion);
  }

  /** Forgets the open discussion and tells the viewer that none is selected. */
  public final void clearSelection() {
    currentDiscussion = null;
    this.navigator.clearSelection();
  }

  /**
   * True when a state fragment other than the NO_DISCUSSION placeholder is on top; it also
   * refreshes currentFragment as a side effect.
   */
  public final boolean hasDiscussion() {

    return (findActiveFragment() ? currentFragment.getState() : BaseDiscussionStateMachineFragment.State.NO_DISCUSSION) != BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
  }

  /**
   * User has unsaved text in the pager or edit screen
   */
  public final boolean needsConfirmation() {
    // Uses the same per-state tests as confirmBeforeLeaving, so callers that get false here can
    // run their action directly. In PAGER a missing current page item means false.
    State state;
    if (findActiveFragment()) {
      state = this.currentFragment.getState();
    } else {
      state = State.NO_DISCUSSION;
    }
    switch (state) {
      case PAGER:
        PagerItem dirState = this.pagerFragment.pagerHandler.getCurrentPage().second;
        boolean z = false;
        if (dirState != null) {
          z = dirState.dirty;
        }
        return z;
      case EDIT:
        EditCommentFragment editCommentFragment = this.editFragment;
        return editCommentFragment.dismissed;
      default:
        return false;
    }
  }

  /**
   * User has unsent text in the edit screen
   */
  public final boolean hasUnsavedEdits() {
    // Only the EDIT state can report unsent text; every other state, including an empty stack,
    // gives false.
    State state = findActiveFragment() ? this.currentFragment.getState() : State.NO_DISCUSSION;

    boolean z = false;
    switch (state) {
      case EDIT:
        z = this.editFragment.delegate.hasUnsentText();
        break;
      default:
        break;
    }
    return z;
  }
}
