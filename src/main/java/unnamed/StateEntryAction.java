package unnamed;

/**
 * Runnable that resets the edit fragment's view holder when run.
 */
public final class StateEntryAction implements Runnable {
    private DiscussionStateController presenter;

    public StateEntryAction(DiscussionStateController discussionCoordinator) {
        this.presenter = discussionCoordinator;
    }

    @Override
    public final void run() {
        this.presenter.editFragment.viewHolder.reset();
    }
}
