package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;

import java.util.Set;

/**
 * Represents an operation that has already been applied locally.
 * Includes both the forward change and undo-change operations.
 */
public final class AppliedOperation {

    /**
     * Only these two operations and the eTag are persisted; the pair must stay inverse to each
     * other.
     */
    public final Operation forward;
    public final Operation reverse;
    private String eTag;

    /**
     * Creates an AppliedOperation by specifying an explicit "undo" operation.
     * @param forward the originating operation
     * @param reverse an operation that reverses the changes
     *                effected by the original operation
     * @param eTag the eTag for the resource
     */
    public AppliedOperation(Operation forward, Operation reverse,
            String eTag) {
        this.forward = forward;
        this.reverse = reverse;
        this.eTag = eTag;
    }

    /**
     * Rebuilds an applied operation from a record written by toJson; both "Forward" and "Reverse"
     * sub-records are read, and a missing "eTag" key yields a null eTag.
     */
    public static AppliedOperation fromJson(
            AccountRef accountRef,
            EntryDatabase entryDatabase,
            SearchStateLoader searchStateLoader,
            DefaultEntryActionPolicy resourceIdFinder,
            Set<OperationListener> operationListeners, AssigneeRecord assigneeRecord)
            throws EntryException, JsonReadException {
        Operation forward = OperationUtils.createOperation(accountRef, entryDatabase, searchStateLoader, resourceIdFinder, operationListeners,
                        assigneeRecord.getRecord("Forward"));
        Operation reverse = OperationUtils.createOperation(accountRef, entryDatabase, searchStateLoader, resourceIdFinder, operationListeners,
                        assigneeRecord.getRecord("Reverse"));
        // The key is checked first so an absent eTag stays null instead of becoming a string.
        String eTagString = assigneeRecord.values.containsKey("eTag")
                ? (assigneeRecord.get("eTag")).toString() : null;
        return new AppliedOperation(forward, reverse, eTagString);
    }

    /**
     * Writes the same keys fromJson reads; "eTag" is stored even when null, which fromJson then
     * reads back via toString.
     */
    public final AssigneeRecord toJson() {
        AssigneeRecord assigneeRecord = new AssigneeRecord();
        assigneeRecord.put("eTag", eTag);
        assigneeRecord.put("Forward", forward.toJson());
        assigneeRecord.put("Reverse", reverse.toJson());
        return assigneeRecord;
    }

    @Override
    public final String toString() {
        return String.format("AppliedOperation[%s, undo=%s]", forward, reverse);
    }
}
