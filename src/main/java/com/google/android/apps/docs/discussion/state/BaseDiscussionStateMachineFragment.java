/*
 * Drives the discussion panel as a state machine of fragments. Each subclass reports one State,
 * and transitionTo adds that state's fragment and its content fragment in one transaction, putting
 * every state but NO_DISCUSSION on the back stack under the state's key. Showing slides the new
 * container in and returning to NO_DISCUSSION slides the current one out, along width in
 * large-screen landscape and height otherwise. When the column container is found empty, on a
 * configuration change or through returnToNoDiscussion, the back stack above the NO_DISCUSSION
 * entry is popped and replayed into the current container.
 */
package com.google.android.apps.docs.discussion.state;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import unnamed.DiscussionStateController;
import unnamed.DiscussionViewHelper;
import unnamed.TranslationXListener;
import unnamed.TranslationYListener;
import unnamed.ShowStateAnimatorListener;
import unnamed.ExitAnimatorListener;
import unnamed.StateRefreshRunnable;
import unnamed.ActionBarHideAction;
import unnamed.EditStateAction;
import unnamed.HostActivity;
import unnamed.FragmentManager2;
import unnamed.FragmentTransactionBase;

public abstract class BaseDiscussionStateMachineFragment extends AbstractDiscussionFragment
{

  /**
   * Maps each State key back to its constant. The State constructor fills it when the enum loads,
   * so it is complete once any State constant has been touched, as the back-stack loops do before
   * their first lookup.
   */
  public static final Map<String, State> statesByKey = new HashMap();

  @Inject
  public DiscussionStateController fragmentProvider;

  /**
   * Id of the view that holds the state-machine fragments in transitionTo; 1 is only the value
   * before injection.
   */
  @Inject
  public Integer containerId = Integer.valueOf(1);

  @Inject
  public DiscussionViewHelper host;
  /**
   * Column container id as read in onCreate; the rebuild paths use it to find and clear the old
   * container, then store the current id.
   */
  private int containerViewId;
  private ValueAnimator showAnimator;
  private ValueAnimator hideAnimator;
  /**
   * These update listeners are swapped onto the animators for each run: landscapeUpdateListener
   * for large-screen landscape, portraitUpdateListener otherwise.
   */
  private ValueAnimator.AnimatorUpdateListener landscapeUpdateListener = new TranslationXListener(this);

  private ValueAnimator.AnimatorUpdateListener portraitUpdateListener = new TranslationYListener(this);
  private AnimatorListenerAdapter showListener = new ShowStateAnimatorListener(this);
  private AnimatorListenerAdapter hideListener = new ExitAnimatorListener(this);
  /**
   * While set, transitionTo does nothing and returns null.
   */
  public boolean busy = false;
  /**
   * Set once an animator has been started, so onPause only checks the animators when one may be
   * running.
   */
  public boolean hasAnimations = false;

  public BaseDiscussionStateMachineFragment()
  {
    // The animators start with no values, and setSlideValues fills them before each start. The end
    // listeners are attached once here, while the update listeners change per run.
    this.showAnimator = ValueAnimator.ofInt(new int[0]);
    this.showAnimator.addListener(this.showListener);
    this.hideAnimator = ValueAnimator.ofInt(new int[0]);
    this.hideAnimator.addListener(this.hideListener);
  }

  public abstract State getState();

  /**
   * Returns the new state's fragment, or null when nothing was done. New fragments go into fm,
   * while back-stack pops use this fragment's own manager.
   */
  public final BaseDiscussionStateMachineFragment transitionTo(State state, boolean shouldAnimate, FragmentManager2 fm)
  {
    BaseDiscussionStateMachineFragment fragment = null;
    // The null returned here also stops the replay loops in the rebuild paths.
    if (this.mState < 5 || this.busy) {
      return fragment;
    }

    Object[] arrayOfObject1 = new Object[1];
    arrayOfObject1[0] = state;
    FragmentManager2 manager = this.mFragmentManager;
    Object[] arrayOfObject2 = new Object[1];
    arrayOfObject2[0] = getState();
    // Re-entering a state already on the back stack pops back to before it at once (the pop frees
    // the state's content fragment, which the transaction below adds again), so a state never
    // appears twice; leaving EDIT drops its entry so edit is not returned to.
    if (state != State.NO_DISCUSSION)
    {
      if (manager.findFragmentByTag(state.key) != null) {
        manager.popBackStackImmediate(state.key, 1);
      }
      else if (this.mTag.equals(State.EDIT.key)) {
        manager.popBackStackImmediate();
      }

    }

    Object[] arrayOfObject3 = new Object[1];
    arrayOfObject3[0] = getState();
    BaseDiscussionFragment noDiscussions;
    // Ordinal 0 (NO_DISCUSSION) gets no content fragment, 2 (PAGER) and 3 (EDIT) get the
    // provider's pager and edit fragments, and any other ordinal, that is 1 (ALL), gets the
    // all-discussions fragment.
    switch (state.ordinal()) {
    default:
      noDiscussions = this.fragmentProvider.allFragment;
      fragment = new AllDiscussionsStateMachineFragment();
      break;
    case 0:
      noDiscussions = null;
      fragment = new NoDiscussionsStateMachineFragment();
      break;
    case 2:
      noDiscussions = this.fragmentProvider.pagerFragment;
      fragment = new PagerDiscussionStateMachineFragment();
      break;
    case 3:
      noDiscussions = this.fragmentProvider.editFragment;
      fragment = new EditCommentStateMachineFragment();
    }

    Pair pair = new Pair(noDiscussions, fragment);
    BaseDiscussionFragment content = (BaseDiscussionFragment)pair.first;
    fragment = (BaseDiscussionStateMachineFragment)pair.second;

    // Content goes into the container whose id comes from host.getColumnCount(), and the state
    // fragment into containerId under the state key. NO_DISCUSSION is kept off the back stack, and
    // executePendingTransactions finishes the commit before the code below uses the new fragment.
    FragmentTransactionBase transaction = fm.beginTransaction();
    if (content != null) {
      transaction.add(this.host.getColumnCount(), content, content.getFragmentTag());
    }

    transaction.add(this.containerId.intValue(), fragment, state.key);

    if (state != State.NO_DISCUSSION) {
      transaction.addToBackStack(state.key);
    }
    transaction.commit();
    fm.executePendingTransactions();
    // Example: in large-screen landscape with a column container 400 pixels wide, the new
    // fragment's showAnimator runs from 400 to 0 over 200 ms through the landscape listener.
    // Otherwise the container's height is the start value and the portrait listener is used.
    if (shouldAnimate)
    {
      ValueAnimator animator = fragment.showAnimator;

      animator.removeAllUpdateListeners();
      ValueAnimator.AnimatorUpdateListener listener = (fragment.host.isLargeScreen()) && (fragment.host.activity.getResources().getConfiguration().orientation == 2) ? fragment.landscapeUpdateListener : fragment.portraitUpdateListener;

      animator.addUpdateListener(listener);
      int size;
      ViewGroup navFragmentContainer;
      if ((fragment.host.isLargeScreen()) && (fragment.host.activity.getResources().getConfiguration().orientation == 2))
      {
        navFragmentContainer = (ViewGroup)fragment.host.activity.findViewById(fragment.host.getColumnCount());
        size = navFragmentContainer.getWidth();
      }
      else {
        navFragmentContainer = (ViewGroup)fragment.host.activity.findViewById(fragment.host.getColumnCount());
        size = navFragmentContainer.getHeight();
      }

      fragment.setSlideValues(fragment.showAnimator, size, 0);
      fragment.hasAnimations = true;

      fragment.showAnimator.setDuration(200L);
      fragment.showAnimator.start();
    }
    else if (state == State.NO_DISCUSSION) {
      this.hasAnimations = true;

      ValueAnimator animator = this.hideAnimator;

      animator.removeAllUpdateListeners();
      ValueAnimator.AnimatorUpdateListener listener = (this.host.isLargeScreen()) && (this.host.activity.getResources().getConfiguration().orientation == 2) ? this.landscapeUpdateListener : this.portraitUpdateListener;

      animator.addUpdateListener(listener);
      int size;
      ViewGroup navFragmentContainer;
      if ((this.host.isLargeScreen()) && (this.host.activity.getResources().getConfiguration().orientation == 2))
      {
        navFragmentContainer = (ViewGroup)this.host.activity.findViewById(this.host.getColumnCount());
        size = navFragmentContainer.getWidth();
      }
      else {
        navFragmentContainer = (ViewGroup)this.host.activity.findViewById(this.host.getColumnCount());
        size = navFragmentContainer.getHeight();
      }

      setSlideValues(this.hideAnimator, 0, size);

      this.hideAnimator.setDuration(200L);
      this.hideAnimator.start();
    }
    else {
      // Unanimated moves to ALL, PAGER or EDIT instead run EditStateAction on the new fragment.
      fragment.runWhenAvailable(new EditStateAction(), true);
    }

    return fragment;
  }

  /**
   * In large-screen landscape with a right-to-left layout on API 17 and up, both ends are negated,
   * so a 400 to 0 slide becomes -400 to 0 and enters from the other side.
   */
  private void setSlideValues(ValueAnimator animator, int start, int end) {
    int orientation = ((this.host.isLargeScreen()) && (this.host.activity.getResources().getConfiguration().orientation == 2)) ? 1 : 0;

    if ((orientation != 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (getResources().getConfiguration().getLayoutDirection() == 1))
    {
      animator.setIntValues(new int[] { -start, -end });
    }
    else animator.setIntValues(new int[] { start, end });
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.containerViewId = this.host.getColumnCount();
  }

  /**
   * After the superclass has run, a resumed fragment whose column container has no children
   * rebuilds the panel. It keeps the pager reply draft, hides and clears the old container, and
   * replays the back stack into the current one.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = getState();

    super.onConfigurationChanged(newConfig);

    if (this.resumed) {
      boolean containerExists = ((ViewGroup)this.host.activity.findViewById(this.host.getColumnCount())).getChildCount() != 0;

      if (!containerExists) {
        int columnId = this.host.getColumnCount();

        ViewGroup navFragmentContainer = (ViewGroup)(this.mHost == null ? null : (HostActivity)this.mHost.activity).findViewById(this.containerViewId);

        if (navFragmentContainer != null) {
          if (getState().equals(State.PAGER)) {
            // In the PAGER state the reply box text is stored in pagerFragment.draftReplies under
            // currentDiscussion before the views are removed, so the draft survives the rebuild.
            EditText replyBox = (EditText)((this.mHost == null ? null : (HostActivity)this.mHost.activity).findViewById(2131690007));

            if (replyBox != null) {
              String currentReply = replyBox.getText().toString();
              this.fragmentProvider.pagerFragment.draftReplies.put(this.fragmentProvider.currentDiscussion, currentReply);
            }
          }

          navFragmentContainer.setVisibility(View.GONE);
          navFragmentContainer.removeAllViews();
        }

        this.containerViewId = columnId;

        FragmentManager2 fm = this.mFragmentManager;

        // Walks from the top entry down to the NO_DISCUSSION entry and pushes each known state,
        // skipping unknown names. Pushing reverses the order, so with entries NO_DISCUSSION, ALL,
        // PAGER from bottom to top, PAGER is pushed first and ALL is replayed first.
        Deque backStack = new ArrayDeque(fm.getBackStackEntryCount());

        int size = fm.getBackStackEntryCount() - 1;

        boolean foundNoDiscussionState = false;
        while (size >= 0) {
          FragmentManager2.BackStackEntry backHistory = fm.getBackStackEntryAt(size);

          if (State.NO_DISCUSSION.key.equals(backHistory.getName())) {
            foundNoDiscussionState = true;
            break;
          }
          if (statesByKey.containsKey(backHistory.getName())) {
            backStack.push(statesByKey.get(backHistory.getName()));
          }

          size--;
        }

        if (!foundNoDiscussionState) {
          // Without a NO_DISCUSSION entry there is no base to replay from.
          throw new IllegalStateException("No NoDiscussionStateMachineFragment found in the backstack");
        }

        // Flag 0 pops everything above the NO_DISCUSSION entry but keeps it. The saved states are
        // then replayed from that fragment: each transitionTo returns the fragment the next starts
        // from, only the last is animated, and a null return ends the replay.
        fm.popBackStack(State.NO_DISCUSSION.key, 0);

        BaseDiscussionStateMachineFragment backedOutTo = (BaseDiscussionStateMachineFragment)fm.findFragmentByTag(State.NO_DISCUSSION.key);
        while ((backStack.size() > 0) && (backedOutTo != null))
          backedOutTo = backedOutTo.transitionTo((State)backStack.pop(), backStack.isEmpty(), fm);
      }
    }
  }

  @Override
  public final void onPause()
  {
    // end() jumps a started animator to its final value and fires its end listener, so the show or
    // hide listener still runs before the fragment pauses.
    if (this.hasAnimations) {
      if (this.showAnimator.isStarted()) {
        this.showAnimator.end();
      }

      if (this.hideAnimator.isStarted()) {
        this.hideAnimator.end();
      }
    }

    super.onPause();
  }

  /**
   * Runs the same rebuild as onConfigurationChanged on demand, with the same conditions and the
   * same exception when the NO_DISCUSSION entry is absent.
   */
  public final void returnToNoDiscussion()
  {
    if (this.resumed) {
      boolean containerExists = ((ViewGroup)this.host.activity.findViewById(this.host.getColumnCount())).getChildCount() != 0;

      if (!containerExists) {
        int columnId = this.host.getColumnCount();

        ViewGroup navFragmentContainer = (ViewGroup)(this.mHost == null ? null : (HostActivity)this.mHost.activity).findViewById(this.containerViewId);

        if (navFragmentContainer != null) {
          if (getState().equals(State.PAGER)) {
            EditText replyBox = (EditText)((this.mHost == null ? null : (HostActivity)this.mHost.activity).findViewById(2131690007));

            if (replyBox != null) {
              String currentReply = replyBox.getText().toString();
              this.fragmentProvider.pagerFragment.draftReplies.put(this.fragmentProvider.currentDiscussion, currentReply);
            }
          }

          navFragmentContainer.setVisibility(View.GONE);
          navFragmentContainer.removeAllViews();
        }

        this.containerViewId = columnId;

        FragmentManager2 fm = this.mFragmentManager;

        Deque backStack = new ArrayDeque(fm.getBackStackEntryCount());

        int size = fm.getBackStackEntryCount() - 1;

        boolean foundNoDiscussionState = false;
        while (size >= 0) {
          FragmentManager2.BackStackEntry backHistory = fm.getBackStackEntryAt(size);

          if (State.NO_DISCUSSION.key.equals(backHistory.getName())) {
            foundNoDiscussionState = true;
            break;
          }
          if (statesByKey.containsKey(backHistory.getName())) {
            backStack.push(statesByKey.get(backHistory.getName()));
          }

          size--;
        }

        if (!foundNoDiscussionState) {
          throw new IllegalStateException("No NoDiscussionStateMachineFragment found in the backstack");
        }

        fm.popBackStack(State.NO_DISCUSSION.key, 0);

        BaseDiscussionStateMachineFragment backedOutTo = (BaseDiscussionStateMachineFragment)fm.findFragmentByTag(State.NO_DISCUSSION.key);
        while ((backStack.size() > 0) && (backedOutTo != null))
          backedOutTo = backedOutTo.transitionTo((State)backStack.pop(), backStack.isEmpty(), fm);
      }
    }
  }

  @Override
  public final void onStart() {
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = getState();
    super.onStart();

    // A Handler built with no arguments posts to the calling thread's looper, so
    // StateRefreshRunnable runs after onStart returns rather than during it.
    new Handler().post(new StateRefreshRunnable(this));

    if (getState() != State.NO_DISCUSSION) {
      // Also makes the column container visible, since the rebuild paths set it to GONE.
      runWhenAvailable(new ActionBarHideAction(this), true);
      ((ViewGroup)this.host.activity.findViewById(this.host.getColumnCount())).setVisibility(View.VISIBLE);
    }
  }

  /**
   * Each key is the fragment tag and back-stack name for its state. transitionTo switches on the
   * ordinals 0 to 3, so reordering the constants changes which fragments it builds.
   */
  public static enum State
  {
    NO_DISCUSSION("noDiscussionStateMachineFragment"),
    ALL("allDiscussionsStateMachineFragment"),
    PAGER("pagerDiscussionStateMachineFragment"),
    EDIT("editCommentStateMachineFragment");

    public final String key;

    private State(String key) {
      this.key = key;
      BaseDiscussionStateMachineFragment.statesByKey.put(key, this);
    }
  }
}
