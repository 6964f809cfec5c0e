package unnamed;

/**
 * Runnable that refreshes the edit fragment's comment editor (its view holder) when run, as
 * EditCommentFragment.onModelChanged does.
 */
public final class StateEntryAction implements Runnable {
    private DiscussionStateController presenter;

    public StateEntryAction(DiscussionStateController discussionCoordinator) {
        this.presenter = discussionCoordinator;
    }

    @Override
    public final void run() {
        this.presenter.editFragment.delegate.onInitialize();
    }
}
