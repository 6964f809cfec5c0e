package unnamed;

/**
 * Hears of the local operations on entries (rename, star, move ...) that are queued for the
 * server. The queue and the operations built from stored records are handed the set of all such
 * listeners.
 */
public interface OperationListener {
}
