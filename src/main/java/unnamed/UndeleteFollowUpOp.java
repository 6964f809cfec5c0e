/*
 * Operation that undoing an UndeleteOp returns: it changes nothing locally, sends nothing to the
 * server and reports success, and undoing it returns null.
 */
package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

final class UndeleteFollowUpOp extends Operation {

  UndeleteFollowUpOp(SearchStateLoader searchStateLoader, DatabaseEntrySpec entrySpec,
      String command) {
    super(searchStateLoader, entrySpec, command);
  }

  /**
   * Returning null ends the undo chain here.
   */
  @Override
  public final Operation undo(AbstractDatabaseEntry doc) {
    // Undelete follow-up can never be undone.
    return null;
  }

  @Override
  protected final OperationResponseType execute(
      OperationCallback operationCallback, DriveFileOperations driveFileOperations,
      ResourceSpec resourceSpec) {
    // The undelete follow-up operation does nothing.
    return OperationResponseType.SUCCESS;
  }

}
