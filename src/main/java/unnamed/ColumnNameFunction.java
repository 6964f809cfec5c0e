/*
 * Maps a NotificationListTable.Field to its column name, after calling checkPresent on the field's
 * versioned definition.
 */
package unnamed;

import com.google.android.apps.docs.database.table.NotificationListTable;

final class ColumnNameFunction implements Function {
  @Override
  public final Object apply(Object o) {
    VersionedField definition =
        ((NotificationListTable.Field) o).get();
    definition.checkPresent();
    return definition.definition.name;
  }
}
