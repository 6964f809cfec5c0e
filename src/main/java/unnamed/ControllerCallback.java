package unnamed;

/**
 * The source is fixed at construction and never changes. The data store wrapper's sync footer:
 * SyncResultListener and FooterUpdateTask set what it shows.
 */
public final class ControllerCallback {
    public final DiscussionSyncer source;

    /** The sync footer: shown once the first sync leaves the model without discussions. */
    public boolean visible;
    /** Set after a sync failed on the server three times in a row; cleared by a sync that succeeds. */
    public boolean errorVisible;
    /** Set when a sync failed and stopped retrying (offline, or after the server error). */
    public boolean retryVisible;

    public ControllerCallback(DiscussionSyncer source) {
        this.source = source;
    }

    public final void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
    }

    public final void setRetryVisible(boolean retryVisible) {
        this.retryVisible = retryVisible;
    }
}
