package unnamed;

/**
 * A marker interface for sync more events.
 *
 */
public interface SyncMoreMarker {}
