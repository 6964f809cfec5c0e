/*
 * Reversible operation that restores one entry from trash, while its undo trashes it again, both
 * through the OperationManager with the stored tracker session. Each call waits until its reporter
 * signals a result.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class UntrashOperation implements ReversibleOperation {
    private OperationManager manager;
    private EntrySpec entrySpec;
    private TrackerSession trackerSession;

    public UntrashOperation(OperationManager manager, TrackerSession trackerSession, EntrySpec spec) {
        // The session may be null; only the manager and spec are checked.
        this.trackerSession = trackerSession;

        if (manager == null) {
            throw new NullPointerException();
        }
        this.manager = manager;

        if (spec == null) {
            throw new NullPointerException();
        }
        this.entrySpec = spec;
    }

    @Override
    public final void doOperation() {
        LoggingSyncReporter operation = new LoggingSyncReporter("UntrashOperation");
        this.manager.untrash(this.entrySpec, this.trackerSession, operation);
        operation.awaitResult();
    }

    @Override
    public final void undoOperation() {
        LoggingSyncReporter operation = new LoggingSyncReporter("UndoUntrashOperation");
        // A new reporter per call means do and undo each wait on their own result.
        this.manager.trash(this.entrySpec, (EntrySpec) null, this.trackerSession, operation);
        operation.awaitResult();
    }
}
