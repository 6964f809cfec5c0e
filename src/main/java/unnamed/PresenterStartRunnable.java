package unnamed;

/**
 * Clears the coordinator's fragments when run.
 */
public final class PresenterStartRunnable implements Runnable {
    private DiscussionCoordinator presenter;

    public PresenterStartRunnable(DiscussionCoordinator discussionCoordinator) {
        this.presenter = discussionCoordinator;
   }

    @Override
    public final void run() {
        this.presenter.clearFragments();
    }
}
