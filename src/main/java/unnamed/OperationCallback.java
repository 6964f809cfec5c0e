package unnamed;

/**
 * Receives a single result per operation; t is null on success.
 */
public interface OperationCallback {
    // result codes: 0 success, 1 unrecoverable error, 3 recoverable error, 4 sharing not permitted
    void onResult(int i, Throwable t);
}
