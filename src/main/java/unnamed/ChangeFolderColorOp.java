/*
 * Changes a folder's color. undo writes the new color into the local entry and returns an opposite
 * ChangeFolderColorOp that holds the color the entry had before. execute sends the same color to
 * the server as the file's folderColorRgb, stamped with the operation's creation time. toJson adds
 * the color under "folderColorValue" beside the base record, so the operation can be stored and
 * rebuilt. Equality and hashing use the entry spec and the color.
 */
package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.model.File;

import java.util.Date;

/**
 * An operation representing the changing of the folder color for an
 * Entry, enabling transparent execution as well as potential undo.
 */
public final class ChangeFolderColorOp extends Operation {
    /**
     * May be null; equals and hashCode both handle a null color.
     */
    private String folderColor;

    public ChangeFolderColorOp(SearchStateLoader loader, DatabaseEntrySpec entrySpec,
            String folderColor) {
        super(loader, entrySpec, "folderColor");
        this.folderColor = folderColor;
    }

    @Override
    public final Operation undo(AbstractDatabaseEntry entry) {
        // The reverse op must read entry.folderColor before the next line overwrites it, or it
        // would carry the new color and undo nothing.
        Operation undoOp = new ChangeFolderColorOp(loader, (DatabaseEntrySpec) entry.getEntrySpec(),
                entry.folderColor);
        entry.folderColor = folderColor;
        return undoOp;
    }

    @Override
    protected final OperationResponseType execute(
            OperationCallback opCallback, DriveFileOperations operations,
            ResourceSpec resourceSpec) {
        Date date = this.timestamp;
        String str = folderColor;
        File file = new File();
        // Uses the operation's creation timestamp as the modified date, not the time the request
        // is sent.
        file.modifiedDate = new PageToken(date);
        file.folderColorRgb = str;
        return operations.updateFile(resourceSpec, file, true, false, opCallback, 912);
    }

    @Override
    public final AssigneeRecord toJson() {
        AssigneeRecord assigneeRecord = super.toJson();
        assigneeRecord.put("operationName", "folderColor");
        assigneeRecord.put("folderColorValue", folderColor);
        return assigneeRecord;
    }

    @Override
    public final boolean equals(Object couldbeop) {
        boolean bool;
        if ((couldbeop instanceof ChangeFolderColorOp)) {
            ChangeFolderColorOp op = (ChangeFolderColorOp)couldbeop;
            if (entrySpec.equals(op.entrySpec)) {
                String str1 = folderColor;
                String str = op.folderColor;
                // Null-safe string comparison, so two null colors count as equal.
                if (str1 == str || (str1 != null && str1.equals(str))) {
                    bool = true;
                } else {
                    bool = false;
                }
            } else {
                bool = false;
            }
        } else {
            bool = false;
        }
        return bool;
    }

    @Override
    public final int hashCode() {
        // Example: a null color adds 0, so the hash is just the entry spec's hash.
        return this.entrySpec.hashCode() + 17 * (this.folderColor == null ? 0 : this.folderColor.hashCode());
    }

    @Override
    public final String toString() {
        return String.format("ChangeFolderColorOp[%s, %s]", folderColor, entrySpec.toString());
    }
}
