package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.TrashState;

/**
 * An operation to move an entry to the trashcan in Drive; its undo is an {@link UntrashOp}.
 */
public final class TrashOp extends Operation {

  public TrashOp(SearchStateLoader searchStateLoader, DatabaseEntrySpec entrySpec) {
    super(searchStateLoader, entrySpec, "trash");
  }

  /**
   * Marks the local entry as trashed and returns the untrash that reverses it.
   */
  @Override
  public final Operation undo(AbstractDatabaseEntry doc) {
    Operation undoOp = new UntrashOp(loader, (DatabaseEntrySpec) doc.getEntrySpec());
    doc.trashState = TrashState.EXPLICITLY_TRASHED;
    return undoOp;
  }

  /**
   * Sets the trashed label on the server; the file stays recoverable.
   */
  @Override
  protected final OperationResponseType execute(
      OperationCallback operationCallback, DriveFileOperations driveFileOperations,
      ResourceSpec resourceSpec) {
    return driveFileOperations.setTrashed(resourceSpec, operationCallback, false, 902);
  }

  @Override
  public final AssigneeRecord toJson() {
    AssigneeRecord json = super.toJson();
    json.put("operationName", "trash");
    return json;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof TrashOp)) {
      return false;
    }
    return entrySpec.equals(((Operation) obj).entrySpec);
  }

  @Override
  public final int hashCode() {
    return entrySpec.hashCode();
  }

  @Override
  public final String toString() {
    return String.format("TrashOp[%s]", entrySpec.toString());
  }
}
