/*
 * Renames an entry. undo sets the local title to the new name and returns a RenameOp that carries
 * the old title. execute sends the new title to the server with the operation's creation time as
 * the modified date, using the same update flags and request id as ChangeFolderColorOp. toJson
 * stores the name under "nameValue". Equality and hashing use the entry spec and the name.
 */
package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.model.File;

import java.util.Date;

/**
 * An operation representing the renaming of an entry, enabling
 * transparent execution as well as potential undo.
 */
public final class RenameOp extends Operation {
   private String newName;

   public RenameOp(
           SearchStateLoader loader, DatabaseEntrySpec entrySpec,
           String newName) {
       super(loader, entrySpec, "rename");
       this.newName = newName;
   }

   @Override
   public final Operation undo(AbstractDatabaseEntry entry) {
       // Reads entry.title before setTitle replaces it, so the returned op restores the old name.
       Operation undoOp = new RenameOp(this.loader, (DatabaseEntrySpec) entry.getEntrySpec(), entry.title);
       entry.setTitle(newName);
       return undoOp;
   }

   @Override
   protected final OperationResponseType execute(OperationCallback callback,
           DriveFileOperations operations1, ResourceSpec resourceSpec) {
       Date date = this.timestamp;
       String str = newName;
       File file = new File();
       file.modifiedDate = new PageToken(date);
       file.title = str;
       return operations1.updateFile(resourceSpec, file, true, false, callback, 912);
   }

   @Override
   public final AssigneeRecord toJson() {
       AssigneeRecord assigneeRecord = super.toJson();
       assigneeRecord.put("operationName", "rename");
       assigneeRecord.put("nameValue", newName);
       return assigneeRecord;
   }

   @Override
   public final boolean equals(Object compareObj) {
       if (!(compareObj instanceof RenameOp)) {
           return false;
       }
       Operation compareOp = (Operation)compareObj;
       // Calls equals on newName directly, so both names are expected to be non-null here and in
       // hashCode.
       return entrySpec.equals((Object)compareOp.entrySpec)
               && this.newName.equals(((RenameOp) compareOp).newName);
   }

   @Override
   public final int hashCode() {
       return this.entrySpec.hashCode() + 17 * this.newName.hashCode();
   }

   @Override
   public final String toString() {
       // The label reads "NameOp", not the class name.
       return String.format("NameOp[%s, %s]", newName, entrySpec.toString());
   }
}
