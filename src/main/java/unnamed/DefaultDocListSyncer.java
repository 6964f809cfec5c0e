package unnamed;

/**
 * Concrete subtype of SyncException2 with no added state or behaviour.
 */
public final class DefaultDocListSyncer extends SyncException2 {}
