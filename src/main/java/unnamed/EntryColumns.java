package unnamed;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.EntryTable;

/**
 * The columns that the EntryView computes on top of the Entry table's own (the view is made by
 * {@link DocListDatabase}); cursors over the view read them like table columns.
 */
public final class EntryColumns {
  private EntryColumns() {
  }

  /** The later of the server's last-modified time and the user's own last edit (ms). */
  public static final VersionedField effectiveLastModifiedTime =
      viewColumn("effectiveLastModifiedTime");

  /** When the user last opened the entry, or else when it was created (ms). */
  public static final VersionedField effectiveLastOpenedTime =
      viewColumn("effectiveLastOpenedTime");

  /** 1 when the entry has an upload that has not finished, else null. */
  public static final VersionedField incompleteUploadFlag = viewColumn("incompleteUploadFlag");

  private static VersionedField viewColumn(String name) {
    return new VersionedField.Builder(EntryTable.INSTANCE.getCurrentVersion())
        .addField(29, new FieldDefinition.Builder(name, FieldDefinition.SqlType.INTEGER))
        .build();
  }
}
