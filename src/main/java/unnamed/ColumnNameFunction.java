package unnamed;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.NotificationListTable;

/**
 * Maps a NotificationListTable.Field to its SQL column name, for building the projection.
 */
final class ColumnNameFunction implements Function {
  @Override
  public final Object apply(Object o) {
    FieldDefinition definition =
        (FieldDefinition) ((NotificationListTable.Field) o).getDefinition();
    definition.checkValid();
    return definition.column.name;
  }
}
