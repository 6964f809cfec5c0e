/*
 * Returns a preset response type from execute without calling the server or changing the entry.
 * undo leaves the entry as it is and returns a copy with the same id and response, so undoing
 * gives the same fixed outcome. toJson stores the id and the response's string form. Equality and
 * hashing use only the entry spec and the id, so two ops that differ only in response compare
 * equal.
 */
package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * An operation that, when executed, reports a fixed response.
 */
public final class OpMayFailOp extends Operation {
   /**
    * Part of equality and the hash; toJson also writes it as "id".
    */
   private int opId;
   private OperationResponseType response;

   public OpMayFailOp(
           SearchStateLoader loader, DatabaseEntrySpec entrySpec, int opId,
           OperationResponseType response) {
       super(loader, entrySpec, "opMayFail");
       this.opId = opId;
       this.response = response;
   }

   @Override
   public final Operation undo(AbstractDatabaseEntry entry) {
       return new OpMayFailOp(this.loader, (DatabaseEntrySpec) entry.getEntrySpec(),
               opId, response);
   }

   @Override
   public final OperationResponseType execute(
           OperationCallback opCallback, DriveFileOperations operations,
           ResourceSpec resourceSpec) {
       // Ignores the callback, the operations and the resource spec.
       return response;
   }


   @Override
   public final AssigneeRecord toJson() {
       AssigneeRecord assigneeRecord = super.toJson();
       assigneeRecord.put("operationName", "opMayFail");
       assigneeRecord.put("id", new Integer(opId));
       assigneeRecord.put("response", response.toString());
       return assigneeRecord;
   }

   @Override
   public final boolean equals(Object compareObject) {
       if (!(compareObject instanceof OpMayFailOp)) {
           return false;
       }
       OpMayFailOp compareOp = (OpMayFailOp) compareObject;
       return this.entrySpec.equals(compareOp.entrySpec)
               && this.opId == compareOp.opId;
   }

   @Override
   public final int hashCode() {
       // Example: an id of 3 adds 51 to the entry spec's hash.
       return this.entrySpec.hashCode() + 17 * opId;
   }

   @Override
   public final String toString() {
       return String.format("OpMayFail[%d, %s, %s]", opId,
               response.toString(), entrySpec.toString());
   }
}
