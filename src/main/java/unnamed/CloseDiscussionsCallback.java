package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.discussion.bridge.BridgeDiscussionManager;

/**
 * Runs once the discussion fragments of a closing controller are gone: the controller's life-cycle
 * fragment leaves the activity, so the closed controller hears no more start and stop, and then
 * the caller's follow-up runs.
 */
public final class CloseDiscussionsCallback implements Runnable {
    private final DiscussionController controller;
    private final Runnable followUp;

    public CloseDiscussionsCallback(DiscussionController controller, Runnable followUp) {
        this.controller = controller;
        this.followUp = followUp;
    }

    @Override
    public final void run() {
        BridgeDiscussionManager.LifeCycleFragment fragment = controller.lifeCycleFragment;
        if (fragment != null) {
            fragment.discussionPresenter = null;
            FragmentManager2 fragmentManager = controller.activity.fragments.host.fragmentManager;
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            controller.lifeCycleFragment = null;
        }
        if (followUp != null) {
            followUp.run();
        }
    }
}
