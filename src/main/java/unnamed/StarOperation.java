/*
 * Operation that sets or clears the star on one entry through the OperationManager's entry
 * operations, then logs a tracker event carrying the entry's impression data, with impression code
 * 102 for starring and 1673 for unstarring. Undo does nothing, so a star change stays in place.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

public final class StarOperation implements ReversibleOperation {
    private OperationManager dispatcher;
    private EntrySpec entrySpec;
    private TrackerSession trackerSession;
    /**
     * One reporter per operation object, shared by every doOperation call on it.
     */
    private LoggingSyncReporter operation = new LoggingSyncReporter("StarOperation");
    private boolean starred;

    /**
     * The session, manager and spec are all required; only the starred flag can take any value.
     */
    StarOperation(OperationManager dispatcher, TrackerSession trackerSession, EntrySpec spec, boolean starred) {
        if (trackerSession == null) {
            throw new NullPointerException();
        }
        this.trackerSession = trackerSession;

        if (dispatcher == null) {
            throw new NullPointerException();
        }
        this.dispatcher = dispatcher;

        if (spec == null) {
            throw new NullPointerException();
        }
        this.entrySpec = spec;

        this.starred = starred;
    }

    @Override
    public final void doOperation() {
        int i;
        OperationManager operationManager = this.dispatcher;
        EntrySpec entrySpec = this.entrySpec;
        boolean starred = this.starred;
        TrackerSession trackerSession = this.trackerSession;
        LoggingSyncReporter operation = this.operation;
        if (entrySpec == null) {
            throw new NullPointerException();
        } else if (operation == null) {
            throw new NullPointerException();
        } else {
            // The star state is written first, and the event is sent only if that call returns
            // without throwing.
            operationManager.entryOperations.setStarred(entrySpec, starred, operation);
            if (starred) {
                i = 102;
            } else {
                i = 1673;
            }
            Tracker tracker = operationManager.tracker;
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.impressionCode = i;
            // The event is logged under the session given at construction.
            tracker.trackEventWithParams(trackerSession, builder.addModifier(new SpecImpressionContributor(operationManager.owner, entrySpec)).build());
        }
    }

    @Override
    public final void undoOperation() {
    }
}
