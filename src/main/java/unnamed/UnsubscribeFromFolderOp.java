/*
 * Unsubscribes an entry from a folder in two places: undo() applies the change to the local
 * database and returns the op that reverses it, and execute() sends the matching server call. The
 * isUndo flag picks the direction in both. False removes the entry from the folder, or from a
 * parent the server picks when folderSpec is null. True adds it back. equals and hashCode both
 * cover the entry, the folder and the flag.
 */
package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.table.ContainsIdTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Arrays;
import java.util.Date;

/**
 * An operation to take an entry out of a folder it was shared into ("unsubscribe"); its undo puts
 * the entry back into that folder. Without a folder the server picks the parent to remove.
 */
public final class UnsubscribeFromFolderOp extends Operation {
  private final DefaultEntryActionPolicy entryActionPolicy;
  private final DatabaseEntrySpec folderSpec;
  private final boolean isUndo;

  public UnsubscribeFromFolderOp(SearchStateLoader searchStateLoader,
      DefaultEntryActionPolicy entryActionPolicy, DatabaseEntrySpec entrySpec,
      DatabaseEntrySpec folderSpec, boolean isUndo) {
    super(searchStateLoader, entrySpec, "unsubscribe");
    this.entryActionPolicy = entryActionPolicy;
    this.folderSpec = folderSpec;
    this.isUndo = isUndo;
  }

  /**
   * Sets the local subscribed flag to isUndo and, as the server call does, takes the local entry
   * out of the folder, or without one out of My Drive (its undo puts it back there). Returns the
   * op that reverses this one.
   */
  @Override
  public final Operation undo(AbstractDatabaseEntry doc) {
    doc.subscribed = isUndo;
    AbstractEntry folder = folderSpec != null ? loader.getEntry(folderSpec)
        : loader.findEntryByResourceId(doc.account, "root");
    // When the folder row is missing or its editor is not a CollectionEditor, the containment
    // change is skipped, but subscribed has already been set above.
    if (folder != null && folder.editor instanceof CollectionEditor) {
      long collectionSqlId = ((CollectionEditor) folder.editor).collectionSqlId;
      long entrySqlId = ((DatabaseEntrySpec) doc.getEntrySpec()).sqlId;
      // True re-inserts the containment row. False deletes only the row whose collection and entry
      // sql ids both match.
      if (isUndo) {
        new ContainsIdValues(loader.database, entrySqlId, collectionSqlId).save();
      } else {
        loader.database.deleteRows(ContainsIdTable.INSTANCE.getTableName(),
            ContainsIdTable.Field.COLLECTION_ID.get().definition.name + "=? AND "
                + ContainsIdTable.Field.ENTRY_ID.get().definition.name + "=?",
            new String[] {Long.toString(collectionSqlId), Long.toString(entrySqlId)});
      }
    }
    // The returned op keeps folderSpec and flips isUndo, so undoing it again restores the original
    // direction.
    return new UnsubscribeFromFolderOp(loader, entryActionPolicy,
        (DatabaseEntrySpec) doc.getEntrySpec(), folderSpec, !isUndo);
  }

  @Override
  protected final OperationResponseType execute(
      OperationCallback operationCallback, DriveFileOperations driveFileOperations,
      ResourceSpec resourceSpec) {
    ResourceSpec folderResourceSpec = null;
    if (folderSpec != null) {
      AbstractEntry folder = loader.getEntry(folderSpec);
      // A folderSpec whose entry is gone locally fails outright instead of falling back to letting
      // the server choose the parent.
      if (folder == null) {
        return OperationResponseType.UNRECOVERABLE_ERROR;
      }
      folderResourceSpec = folder.getResourceSpec();
    }
    if (!isUndo) {
      // folderResourceSpec is passed through even when it is null, which leaves the choice of
      // parent to the server.
      return driveFileOperations.removeFromParent(resourceSpec, folderResourceSpec, operationCallback);
    }
    // Adding the entry back needs a concrete parent, so an undo built without a folderSpec cannot
    // be executed.
    if (folderResourceSpec == null) {
      return OperationResponseType.UNRECOVERABLE_ERROR;
    }
    // Adds the folder as a parent and removes none, stamped with this op's timestamp.
    return driveFileOperations.updateFileParentsAndDate(resourceSpec,
        ImmutableSet.of(folderResourceSpec), ImmutableSet.<ResourceSpec>of(), timestamp,
        operationCallback, 905);
  }

  @Override
  public final AssigneeRecord toJson() {
    AssigneeRecord json = super.toJson();
    json.put("operationName", "unsubscribe");
    if (folderSpec != null) {
      json.put("folderEntrySqlId", Long.valueOf(folderSpec.sqlId));
    }
    json.put("isUndo", isUndo ? Boolean.TRUE : Boolean.FALSE);
    return json;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof UnsubscribeFromFolderOp)) {
      return false;
    }
    UnsubscribeFromFolderOp other = (UnsubscribeFromFolderOp) obj;
    // folderSpec may be null, so it is compared null-safely; hashCode hashes the same three
    // fields, so equal ops hash alike.
    return entrySpec.equals(other.entrySpec) && isUndo == other.isUndo
        && (folderSpec == null ? other.folderSpec == null : folderSpec.equals(other.folderSpec));
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {entrySpec, folderSpec, isUndo});
  }

  @Override
  public final String toString() {
    return String.format("UnsubscribeFromFolderOp[%s, %s, %s]", entrySpec, folderSpec, isUndo);
  }
}
