/*
 * When run, clears the shared controller's fragments; it holds nothing but that controller.
 */
package unnamed;

public final class PresenterStartRunnable implements Runnable {
    private DiscussionStateController presenter;

    public PresenterStartRunnable(DiscussionStateController discussionCoordinator) {
        this.presenter = discussionCoordinator;
   }

    @Override
    public final void run() {
        this.presenter.clearFragments();
    }
}
