package unnamed;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.model.File;

import java.util.Arrays;

/**
 * An operation to star or unstar an entry in Drive; its undo restores the previous star.
 */
public final class StarOp extends Operation {
  private final boolean starValue;

  public StarOp(SearchStateLoader searchStateLoader, DatabaseEntrySpec entrySpec, boolean starValue) {
    super(searchStateLoader, entrySpec, "starred");
    this.starValue = starValue;
  }

  /**
   * Sets the local star to starValue and returns the op that puts back the star it had.
   */
  @Override
  public final Operation undo(AbstractDatabaseEntry doc) {
    Operation undoOp = new StarOp(loader, (DatabaseEntrySpec) doc.getEntrySpec(), doc.starred);
    doc.starred = starValue;
    return undoOp;
  }

  /**
   * Sends a partial update that sets only the starred label.
   */
  @Override
  protected final OperationResponseType execute(
      OperationCallback operationCallback, DriveFileOperations driveFileOperations,
      ResourceSpec resourceSpec) {
    File file = new File();
    File.Labels fileLabels = new File.Labels();
    fileLabels.setStarred(starValue);
    file.setLabels(fileLabels);
    return driveFileOperations.updateFile(
        resourceSpec, file, false, false, operationCallback, 901);
  }

  @Override
  public final AssigneeRecord toJson() {
    AssigneeRecord json = super.toJson();
    json.put("operationName", "starred");
    json.put("starValue", starValue ? Boolean.TRUE : Boolean.FALSE);
    return json;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof StarOp)) {
      return false;
    }
    StarOp other = (StarOp) obj;
    return entrySpec.equals(other.entrySpec) && starValue == other.starValue;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {entrySpec, starValue});
  }

  @Override
  public final String toString() {
    return String.format("StarOp[%s, %s]", entrySpec.toString(), starValue);
  }
}
