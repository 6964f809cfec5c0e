package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.TrashState;
import com.google.api.services.drive.model.File;

/**
 * An operation to remove an entry from the trashcan in Drive.
 */
public final class UntrashOp extends Operation {

  /**
   * Queues an untrash for the given entry under the name "untrash".
   */
  public UntrashOp(SearchStateLoader searchStateLoader, DatabaseEntrySpec entrySpec) {
    super(searchStateLoader, entrySpec, "untrash");
  }

  /**
   * Sets the local entry to UNTRASHED and returns a follow-up op. Unlike UndeleteOp, this takes
   * the spec from the doc rather than from this op.
   */
  @Override
  public final Operation undo(AbstractDatabaseEntry doc) {
    TrashOp followUpOp =
        new TrashOp(loader, (DatabaseEntrySpec) doc.getEntrySpec());
    TrashState state = TrashState.UNTRASHED;
    if (state == null) {
      throw new NullPointerException();
    }
    doc.trashState = state;
    return followUpOp;
  }

  /**
   * Sends a partial update that sets only the trashed label to false. The value 903 is passed
   * through to updateFile unchanged.
   */
  @Override
  protected final OperationResponseType execute(
      OperationCallback operationCallback, DriveFileOperations driveFileOperations,
      ResourceSpec resourceSpec) {
    File file = new File();
    File.Labels fileLabels = new File.Labels();
    fileLabels.setTrashed(false);
    file.setLabels(fileLabels);
    return driveFileOperations.updateFile(
        resourceSpec, file, false, false, operationCallback, 903);
  }

  @Override
  public final AssigneeRecord toJson() {
    AssigneeRecord json = super.toJson();
    json.put("operationName", "untrash");
    return json;
  }

  /**
   * Checks equality between two {@code UntrashOp} instances. Returns {@code true} for the same
   * entry spec, otherwise {@code false}.
   */
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof UntrashOp)) {
      return false;
    }
    // Only the entry spec is compared, so two untrashes of the same entry are equal, matching
    // hashCode.
    Operation otherUntrashOp = (Operation) obj;
    // The entry spec determines the identity
    return entrySpec.equals(otherUntrashOp.entrySpec);
  }

  /** Returns the hashCode value for this {@code UntrashOp} */
  @Override
  public final int hashCode() {
    // The entry spec determines the identity
    return entrySpec.hashCode();
  }

  @Override
  public final String toString() {
    return String.format("UntrashOp[%s]", entrySpec.toString());
  }
}
