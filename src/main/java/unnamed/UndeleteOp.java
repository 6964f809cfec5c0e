package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.DeletedForeverState;
import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * An operation for an undelete on an entry.
 */
public final class UndeleteOp extends Operation {

  /**
   * Queues an undelete for the given entry; the name "undelete" is passed to the base class along
   * with the loader and spec.
   */
  public UndeleteOp(SearchStateLoader searchStateLoader, DatabaseEntrySpec entrySpec) {
    super(searchStateLoader, entrySpec, "undelete");
  }

  /**
   * Marks the local entry as not deleted forever and returns a follow-up that cannot itself be
   * undone. The null check can never fire because the state is a constant.
   */
  @Override
  public final Operation undo(AbstractDatabaseEntry doc) {
    UndeleteFollowUpOp followUpOp =
        new UndeleteFollowUpOp(loader, (DatabaseEntrySpec) entrySpec, "undelete");
    DeletedForeverState state = DeletedForeverState.NOT_DELETED;
    if (state == null) {
      throw new NullPointerException();
    }
    doc.deletedForeverState = state;
    return followUpOp;
  }

  /**
   * Makes no remote call and always reports success.
   */
  @Override
  protected final OperationResponseType execute(
      OperationCallback operationCallback, DriveFileOperations driveFileOperations,
      ResourceSpec resourceSpec) {
    return OperationResponseType.SUCCESS;
  }

  /**
   * Writes "undelete" as the operation name so the persisted JSON can identify this type.
   */
  @Override
  public final AssigneeRecord toJson() {
    AssigneeRecord json = super.toJson();
    json.put("operationName", "undelete");
    return json;
  }

  /**
   * Checks equality between two {@code UndeleteOp} instances. Returns {@code true} for the same
   * entry spec, otherwise {@code false}.
   */
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof UndeleteOp)) {
      return false;
    }
    // Only the entry spec is compared, so two undeletes of the same entry are equal, matching
    // hashCode.
    Operation undeleteOp = (Operation) obj;
    // The entry spec determines the identity
    return entrySpec.equals(undeleteOp.entrySpec);
  }

  /** Returns the hashCode value for this {@code UndeleteOp}. */
  @Override
  public final int hashCode() {
    // The entry spec determines the identity
    return entrySpec.hashCode();
  }

  /**
   * Example output: "UndeleteOp[" followed by the spec's own string form and "]".
   */
  @Override
  public final String toString() {
    return String.format("UndeleteOp[%s]", entrySpec.toString());
  }

}
