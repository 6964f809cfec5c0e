package unnamed;

/**
 * The source is fixed at construction and never changes.
 */
public final class ControllerCallback {
    public final DiscussionModel2 source;

    public ControllerCallback(DiscussionModel2 source) {
        this.source = source;
    }
}
