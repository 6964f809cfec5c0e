/*
 * Builds SQL where clauses that select entries of one account: each ANDs an equality on the
 * account id with one bound parameter, matched against either the resource id column or the entry
 * table's id column.
 */
package unnamed;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryTable;

/**
 * Query builders related to querying for entries in the EntryTable.
 */
public final class EntryQueries {

  public static SqlWhereClause byAccountAndResource(AccountRef accountRef, String resourceId) {
    // A null resource id fails here, before any column is looked up.
    if (resourceId == null) {
      throw new NullPointerException();
    }
    VersionedField resourceIdField = EntryTable.Field.RESOURCE_ID.get();
    resourceIdField.checkPresent();
    return SqlWhereClause.Join.AND.join(
        EntryTable.Field.ACCOUNT_ID.get().whereEqualsLong(accountRef.sqlId),
        new SqlWhereClause(resourceIdField.definition.name + "=? ", resourceId));
  }

  public static SqlWhereClause byAccountAndParent(AccountRef accountRef, long longValue) {
    // The long is bound as its decimal string, so 42 is passed as "42".
    return SqlWhereClause.Join.AND.join(
        EntryTable.Field.ACCOUNT_ID.get().whereEqualsLong(accountRef.sqlId),
        new SqlWhereClause(EntryTable.INSTANCE.getIdColumnName() + "=? ", Long.toString(longValue)));
  }

}
