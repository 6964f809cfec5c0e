/*
 * Sets an entry's subscribed flag both locally and on the server, with isUndo giving the value:
 * false for a plain unsubscribe, true when a subscription is being restored. undo writes the local
 * flag and returns the mirror op, and execute sends a file update that carries only the subscribed
 * flag. isUndo goes into the JSON, equals, hashCode and toString so that the two directions stay
 * distinct.
 */
package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.model.File;

import java.util.Arrays;

/**
 * An operation to unsubscribe from an entry.
 */
public final class UnsubscribeOp extends Operation {

  // Flag of undo operation. Need to capture the action type for JSON persistence and equals().
  private boolean isUndo;

  public UnsubscribeOp(
      SearchStateLoader searchStateLoader,
      DatabaseEntrySpec entrySpec) {
    this(searchStateLoader, entrySpec, false);
  }

  UnsubscribeOp(
      SearchStateLoader searchStateLoader,
      DatabaseEntrySpec entrySpec,
      boolean isUndo) {
    super(searchStateLoader, entrySpec, "unsubscribeOp");
    this.isUndo = isUndo;
  }

  /**
   * Sets the local subscribed flag to isUndo: false for an unsubscribe, true for its undo. The
   * returned op has the opposite isUndo, so it reverses this one.
   */
  @Override
  public final Operation undo(AbstractDatabaseEntry doc) {
    doc.subscribed = isUndo;
    return new UnsubscribeOp(loader, (DatabaseEntrySpec) doc.getEntrySpec(), !isUndo);
  }

  @Override
  public final OperationResponseType execute(
      OperationCallback operationCallback,
      DriveFileOperations driveFileOperations,
      ResourceSpec resourceSpec) {
    // isUndo doubles as the subscribed value: an unsubscribe sends false, and its undo sends true.
    boolean isSubscribed = isUndo;
    File file = new File();
    file.setSubscribed(isSubscribed);
    // The response type from updateFile is returned unchanged.
    return driveFileOperations.updateFile(resourceSpec, file, false, false,
        operationCallback, 905);
  }

  @Override
  public final AssigneeRecord toJson() {
    AssigneeRecord json = super.toJson();
    json.put("operationName", "unsubscribeOp");
    json.put("isUndo", isUndo ? Boolean.TRUE : Boolean.FALSE);
    return json;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof UnsubscribeOp)) {
      return false;
    }
    UnsubscribeOp other = (UnsubscribeOp) obj;
    // Compares both the entry spec and the direction, so an unsubscribe and its undo on the same
    // entry are not equal.
    return entrySpec.equals(other.entrySpec) && (isUndo == other.isUndo);
  }

  @Override
  public final int hashCode() {
    // Mixes isUndo into the superclass hash, so the two directions on the same entry usually get
    // different hashes.
    return Arrays.hashCode(new Object[] {super.hashCode(), isUndo});
  }

  @Override
  public final String toString() {
    // Appends one value holder after holderTail by hand and makes it the new tail, so only isUndo
    // is shown and the entry spec is left out.
    MoreObjects.ToStringHelper b = new MoreObjects.ToStringHelper(getClass().getSimpleName());
    String value = String.valueOf(isUndo);
    MoreObjects.ToStringHelper.ValueHolder holder = new MoreObjects.ToStringHelper.ValueHolder();
    b.holderTail.next = holder;
    b.holderTail = holder;
    holder.value = value;
    holder.name = "isUndo";
    return b.toString();
  }

}
