package unnamed;

/**
 * Eviction listener for the {@code ImpressionLogger} Guava cache.
 */
final class SessionEvictionListener implements RemovalListener<TrackerSession, ImpressionLogger> {

    @Override
    public final void onRemoval(RemovalNotification<TrackerSession, ImpressionLogger> notification) {
        // The value can be null when the entry was collected rather than explicitly removed.
        ImpressionLogger impressionLogger = notification.getValue();
        // Nothing to end if there is no logger.
        if (impressionLogger == null) {
            return;
        }
        // Ending the session here ties each logger's lifetime to its cache entry.
        impressionLogger.endSession();
    }

}
