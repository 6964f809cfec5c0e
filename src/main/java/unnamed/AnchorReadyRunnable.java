/*
 * When run, records the anchor-manager-ready milestone on the shared controller's milestone set;
 * it holds nothing but that controller.
 */
package unnamed;

import com.google.android.libraries.docs.discussion.DiscussionMilestone;

final class AnchorReadyRunnable implements Runnable {
    private DiscussionStateController presenter;

    AnchorReadyRunnable(DiscussionStateController discussionCoordinator) {
        this.presenter = discussionCoordinator;
    }

    @Override
    public final void run() {
        this.presenter.milestones.addState(DiscussionMilestone.ANCHOR_MANAGER_READY);
    }
}
