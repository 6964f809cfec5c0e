package unnamed;

/**
 * The source is fixed at construction and never changes. The data store wrapper's sync footer:
 * FooterUpdateTask sets what it shows.
 */
public final class ControllerCallback {
    public final DiscussionSyncer source;

    /** The sync footer: shown once the first sync leaves the model without discussions. */
    public boolean visible;

    public ControllerCallback(DiscussionSyncer source) {
        this.source = source;
    }
}
