package unnamed;

/**
 * The source is fixed at construction and never changes.
 */
public final class ControllerCallback {
    public final DiscussionSyncer source;

    public ControllerCallback(DiscussionSyncer source) {
        this.source = source;
    }
}
