package unnamed;

/**
 * An optional feature that the doc list's actions are given when one is bound (at most one, see
 * OptionalFirstSyncItemFactory). No caller in the first commit uses a member of it.
 */
public interface SyncItem {
}
