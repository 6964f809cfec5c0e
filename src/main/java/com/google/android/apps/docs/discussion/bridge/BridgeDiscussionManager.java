/*
 * The nested fragment passes its start, stop and destroy callbacks on to the DiscussionController
 * held in its public field, and each callback does nothing while that field is null. onStart marks
 * the activity ready and the discussion load milestones reached, starts fetching discussions at
 * most once, starts the presenter factory, sets the controller's paused flag from the active
 * discussion fragment, and runs the callbacks. onStop deactivates the callbacks and stops the
 * factory, and onDestroy marks the activity dead. onCreate keeps the saved bundle in a public
 * field.
 */
package com.google.android.apps.docs.discussion.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.libraries.docs.discussion.DiscussionMilestone;
import unnamed.MoreExecutors;

import unnamed.DiscussionCallbacks;
import unnamed.DiscussionController;
import unnamed.DiscussionLoadCallback;
import unnamed.DiscussionLoader;
import unnamed.DiscussionMilestoneTask;
import unnamed.DiscussionStateController;
import unnamed.Futures;
import unnamed.MainThreadUtils;
import unnamed.ToolbarStateListener;

public final class BridgeDiscussionManager {
/**
 * Fragment that forwards its life cycle events to the discussion state.
 */
public static class LifeCycleFragment extends Fragment {

    public Bundle savedState;
    public DiscussionController discussionPresenter;
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        savedState = bundle;
    }

    @Override
    public final void onStop() {
        if (discussionPresenter != null) {
            final DiscussionController discussionPresenter = this.discussionPresenter;
            DiscussionCallbacks callbacks = discussionPresenter.callbacks;
            // Clearing the active flag and removing the callbacks runnable from the decor view's
            // queue keeps a run posted before the stop from firing afterwards.
            callbacks.active = false;
            ((Activity) callbacks.commentState.activity).getWindow().getDecorView().removeCallbacks(callbacks);
            discussionPresenter.presenterFactory.stop();
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (discussionPresenter != null) {
            final DiscussionController discussionPresenter = this.discussionPresenter;
            // Drops any requested reload and replaces the ready milestone with the dead one, the
            // reverse of what onStart adds.
            discussionPresenter.reloadRequested = false;
            discussionPresenter.milestoneSource.addState(DiscussionMilestone.IS_ACTIVITY_DEAD);
            discussionPresenter.milestoneSource.removeState(DiscussionMilestone.IS_ACTIVITY_READY);
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (discussionPresenter != null) {
            final DiscussionController discussionPresenter = this.discussionPresenter;
            discussionPresenter.milestoneSource.addState(DiscussionMilestone.IS_ACTIVITY_READY);
            discussionPresenter.milestoneSource.addState(DiscussionMilestone.DOCOS_METADATA_LOADED);
            discussionPresenter.milestoneSource.addState(DiscussionMilestone.DOCOS_MODEL_LOAD_STARTED);
            discussionPresenter.milestoneSource.addState(DiscussionMilestone.ANCHOR_MANAGER_READY);
            final DiscussionStateController coordinator = discussionPresenter.host;
            // The flag lets the load callback attach to the loader's future at most once per
            // coordinator, however often the fragment starts; with the direct executor the
            // callback runs on the thread that completes the future, or at once if it is already
            // done.
            if (!coordinator.fetchingDiscussions) {
                coordinator.fetchingDiscussions = true;
                if (coordinator.fetchingDiscussions) {
                    final DiscussionLoader loader = coordinator.stateHolder;
                    final ToolbarStateListener listener = new ToolbarStateListener(coordinator);
                    Futures.addCallback(loader.future, new DiscussionLoadCallback(listener), MoreExecutors.directExecutor());
                }
            }
            discussionPresenter.presenterFactory.start();
            final DiscussionStateController host = discussionPresenter.host;
            final BaseDiscussionStateMachineFragment.State state;
            // With no active discussion fragment the state counts as NO_DISCUSSION, so paused ends
            // up false; any other state of the active fragment sets paused to true.
            if (host.findActiveFragment()) {
                state = host.currentFragment.getState();
            } else {
                state = BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
            }
            discussionPresenter.paused = (state != BaseDiscussionStateMachineFragment.State.NO_DISCUSSION);
            // The milestone task is run on the main executor when the model calls its listeners.
            discussionPresenter.model.addListener(MainThreadUtils.mainExecutor, new DiscussionMilestoneTask(discussionPresenter));
            discussionPresenter.callbacks.run();
        }
    }

    public LifeCycleFragment() {}

}
}
