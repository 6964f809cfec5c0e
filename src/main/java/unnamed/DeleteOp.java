/*
 * Deletes an entry for good once it is in the trash. undo marks the local entry as explicitly
 * deleted forever and returns an UndeleteOp for the same entry. execute looks the entry up again
 * through the loader and refuses untrashed or missing entries. It then calls setTrashed with a
 * request id that depends on team-drive and encryption status. On success it removes the local
 * entry through an editor copy. Two DeleteOps are equal when they target the same entry spec.
 */
package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.DeletedForeverState;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.TrashState;

/**
 * An operation representing the deletion of an Entry, enabling
 * transparent execution as well as potential undo.
 */
public final class DeleteOp extends Operation {

    public DeleteOp(SearchStateLoader loader, DatabaseEntrySpec entrySpec) {
        super(loader, entrySpec, "delete");
    }

    @Override
    public final Operation undo(AbstractDatabaseEntry entry) {
        // The reverse op is built before the entry's state is changed below.
        Operation undoOp = new UndeleteOp(loader,
                (DatabaseEntrySpec) entry.getEntrySpec());
        DeletedForeverState state = DeletedForeverState.EXPLICITLY_DELETED;
        if (state == null) {
            throw new NullPointerException();
        }
        entry.deletedForeverState = state;
        return undoOp;
    }

    @Override
    public final OperationResponseType execute(
            OperationCallback opCallback, DriveFileOperations operations,
            ResourceSpec resourceSpec) {
        // Re-reads the entry by resource spec, so the trash check sees its current state.
        AbstractEntry entry = loader.getEntry(resourceSpec);
        // Only entries that are already trashed can be deleted.
        if (entry == null
                || TrashState.UNTRASHED.equals(entry.editor.trashState)) {
            // A missing or untrashed entry is reported as unrecoverable, and no request is sent.
            return OperationResponseType.UNRECOVERABLE_ERROR;
        }
        // The request id is 904 by default. For a team-drive entry it is 506 if encrypted
        // (904-398) and 512 otherwise (904-392).
        int opId = 904;
        if (entry.editor.teamDriveId != null) {
            opId = entry.isEncrypted() ? opId-398 : opId-392;
        }
        OperationResponseType result = operations.setTrashed(resourceSpec, opCallback, true, opId);

        // The local entry is deleted only after the server call reports SUCCESS; any other result
        // leaves it in place.
        if (OperationResponseType.SUCCESS.equals(result)) {
            entry.copyEditor().delete();
        }

        return result;
    }


    @Override
    public final AssigneeRecord toJson() {
        AssigneeRecord assigneeRecord = super.toJson();
        assigneeRecord.put("operationName", "delete");
        return assigneeRecord;
    }

    @Override
    public final boolean equals(Object compareObject) {
        if (!(compareObject instanceof DeleteOp)) {
            return false;
        }
        DeleteOp compareOp = (DeleteOp) compareObject;
        return this.entrySpec.equals(compareOp.entrySpec);
    }

    @Override
    public final int hashCode() {
        return this.entrySpec.hashCode();
    }

    @Override
    public final String toString() {
        return String.format("DeleteOp[%s]", entrySpec.toString());
    }
}
