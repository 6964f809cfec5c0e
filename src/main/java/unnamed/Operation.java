/*
 * Base class for changes made to a stored entry. Each subclass supplies undo, which applies the
 * change to the local entry and returns the operation that reverses it. Each also supplies
 * execute, which sends the change through DriveFileOperations. The constructor rejects null
 * arguments, records a creation time that some subclasses send as the modified date, and keeps the
 * entry's SQL id. toJson writes that id, and getKey combines it with the type name and the spec's
 * payload.
 */
package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Date;

/**
 * Encapsulates an operation that can be performed on an {@link AbstractEntry}.
 */
public abstract class Operation {

    public final SearchStateLoader loader;
    public final EntrySpec entrySpec;
    public final Date timestamp;
    private long entrySqlId;
    private String opType;

    Operation(SearchStateLoader searchStateLoader, DatabaseEntrySpec entrySpec, String str) {
        if (searchStateLoader == null) {
            throw new NullPointerException();
        }
        this.loader = searchStateLoader;
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        this.entrySpec = entrySpec;
        // Set once at construction, so a queued operation keeps the time it was created, not the
        // time it runs.
        this.timestamp = new Date(System.currentTimeMillis());
        if (str == null) {
            throw new NullPointerException();
        }
        this.opType = str;
        // Copied from the spec at construction; toJson and getKey use it.
        this.entrySqlId = entrySpec.sqlId;
    }

    public abstract Operation undo(AbstractDatabaseEntry entry);

    protected abstract OperationResponseType execute(
            OperationCallback opCallback, DriveFileOperations operations,
            ResourceSpec resourceSpec);

    public AssigneeRecord toJson() {
        AssigneeRecord assigneeRecord = new AssigneeRecord();
        assigneeRecord.put("entrySqlId", new Long(entrySqlId));
        return assigneeRecord;
    }

    public boolean isApplicable(DriveFileOperations operations) {
        // Applicable only while the loader can still find the entry.
        return this.loader.lookupEntry(entrySpec) != null;
    }

    public String getKey() {
        String operationName = this.opType;
        long sqlId = this.entrySqlId;
        String entryId = String.valueOf(entrySpec.getPayload());
        // The capacity of 20 covers the digits and sign of any long. Example: type "rename", id 42
        // and payload 7 give "rename-42-7".
        return new StringBuilder(20 + String.valueOf(operationName).length() + String.valueOf("-")
                .length() + String.valueOf("-")
                .length() + String.valueOf(entryId)
                .length()).append(operationName)
                .append("-")
                .append(sqlId)
                .append("-")
                .append(entryId)
                .toString();
    }

    public EntryChangeEvent getConflict() {
        // No conflict by default; subclasses may override this.
        return null;
    }
}
