package unnamed;

import com.google.android.apps.docs.database.table.EntryTable;

/**
 * Builds the nine repository fields the search asks for. checkPresent is called on each field
 * before its column name is read.
 */
final class SearchColumnsProvider implements Provider<String[]> {
   @Override
   public final String[] get() {
      // These are the repository fields requested, not the suggestion cursor columns. The order
      // here does not have to match the cursor.
      String[] columns = new String[9];
      columns[0] = "_id";
      VersionedField title = (VersionedField)EntryTable.Field.TITLE.getField();
      title.checkPresent();
      columns[1] = title.definition.columnName;
      VersionedField kind = (VersionedField)EntryTable.Field.KIND.getField();
      kind.checkPresent();
      columns[2] = kind.definition.columnName;
      VersionedField mimeType = (VersionedField)EntryTable.Field.MIME_TYPE.getField();
      mimeType.checkPresent();
      columns[3] = mimeType.definition.columnName;
      VersionedField resourceId = (VersionedField)EntryTable.Field.RESOURCE_ID.getField();
      resourceId.checkPresent();
      columns[4] = resourceId.definition.columnName;
      VersionedField localOnly = (VersionedField)EntryTable.Field.IS_LOCAL_ONLY.getField();
      localOnly.checkPresent();
      columns[5] = localOnly.definition.columnName;
      VersionedField lastModified = (VersionedField)EntryTable.Field.LAST_MODIFIED_TIME.getField();
      lastModified.checkPresent();
      columns[6] = lastModified.definition.columnName;
      VersionedField shared = (VersionedField)EntryTable.Field.SHARED.getField();
      shared.checkPresent();
      columns[7] = shared.definition.columnName;
      VersionedField mediaAttribute = (VersionedField)EntryTable.Field.PLUS_MEDIA_ATTRIBUTE.getField();
      mediaAttribute.checkPresent();
      columns[8] = mediaAttribute.definition.columnName;
      return columns;
   }
}
