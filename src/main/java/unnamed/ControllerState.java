package unnamed;

/**
 * The state a discussion syncer hands to its fragments once it is ready; the pending actions of a
 * fragment run against it.
 */
public final class ControllerState {
    public final DiscussionSyncer syncer;

    public ControllerState(DiscussionSyncer syncer) {
        this.syncer = syncer;
    }
}
