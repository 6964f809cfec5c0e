/*
 * Builds the nine column names the search suggestions read from the entry table: the row id, then
 * eight entry fields, each taken from its versioned field definition. SearchSuggestionProvider
 * holds this behind a thread-safe lazy and passes the result as the field set of each entry query.
 */
package unnamed;

import com.google.android.apps.docs.database.table.EntryTable;

final class SearchColumnsProvider implements Provider<String[]> {
   @Override
   public final String[] get() {
      // The array size must match the number of names filled in below. The position of each name
      // fixes its index in the returned array.
      String[] columns = new String[9];
      columns[0] = "_id";
      VersionedField title = EntryTable.Field.TITLE.get();
      // Every field goes through checkPresent before its definition name is read. Keep that
      // pairing when adding or reordering columns.
      title.checkPresent();
      columns[1] = title.definition.name;
      VersionedField kind = EntryTable.Field.KIND.get();
      kind.checkPresent();
      columns[2] = kind.definition.name;
      VersionedField mimeType = EntryTable.Field.MIME_TYPE.get();
      mimeType.checkPresent();
      columns[3] = mimeType.definition.name;
      VersionedField resourceId = EntryTable.Field.RESOURCE_ID.get();
      resourceId.checkPresent();
      columns[4] = resourceId.definition.name;
      VersionedField localOnly = EntryTable.Field.IS_LOCAL_ONLY.get();
      localOnly.checkPresent();
      columns[5] = localOnly.definition.name;
      VersionedField lastModified = EntryTable.Field.LAST_MODIFIED_TIME.get();
      lastModified.checkPresent();
      columns[6] = lastModified.definition.name;
      VersionedField shared = EntryTable.Field.SHARED.get();
      shared.checkPresent();
      columns[7] = shared.definition.name;
      VersionedField mediaAttribute = EntryTable.Field.PLUS_MEDIA_ATTRIBUTE.get();
      mediaAttribute.checkPresent();
      columns[8] = mediaAttribute.definition.name;
      return columns;
   }
}
