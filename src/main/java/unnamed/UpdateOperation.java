/*
 * Builds and runs a parameterised UPDATE of one row of the cached table, selected by the schema's
 * id column. sql() emits one assignment per column, in column order, and wraps the placeholder of
 * any column with a default in coalesce, so a bound NULL writes the default. A WHERE on the id
 * column follows the assignments, and execute binds the row id there.
 */
package unnamed;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

final class UpdateOperation extends StatementCache.StatementFactory {
  private StatementCache cache;

  UpdateOperation(StatementCache cache2) {
    cache2.super();
    cache = cache2;
  }

  @Override
  public final long execute(SQLiteStatement statement, long entryId, Uri uri) {
    // Binds the row id to the final placeholder, which follows one placeholder per column: with
    // columns a, b, c the SQL is UPDATE t SET a=?,b=?,c=? WHERE id=? and the id goes to index 4.
    statement.bindLong(cache.columns.size() + 1, entryId);
    cache.helper.insertAndNotify(entryId, statement, uri);
    // Returns the given id rather than anything from the helper, since an update keeps the row's
    // id.
    return entryId;
  }

  @Override
  protected final String sql() {
    StringBuilder builder = new StringBuilder();
    builder.append("UPDATE ");
    TableDefinition tableDefinition = cache.schema;
    if (tableDefinition.isPresent(tableDefinition.getVersion())) {
      builder.append(tableDefinition.getTableName(tableDefinition.getVersion()));
      builder.append(" SET ");
      boolean first = true;
      for (VersionedField column : cache.columns) {
        if (!first) {
          builder.append(",");
        }
        column.checkPresent();
        builder.append(column.definition.name);
        builder.append("=");
        column.checkPresent();
        if (column.definition.defaultValue != null) {
          // A bound NULL falls back to the column's default value.
          builder.append("coalesce(?, ");
          column.checkPresent();
          Object defaultValue = column.definition.defaultValue;
          String literal;
          if (defaultValue == null) {
            literal = "NULL";
          } else if (defaultValue instanceof Number) {
            literal = defaultValue.toString();
          } else {
            literal = DatabaseUtils.sqlEscapeString(defaultValue.toString());
          }
          builder.append(literal);
          builder.append(")");
        } else {
          builder.append("?");
        }
        first = false;
      }
      builder.append(" WHERE ");
      builder.append(cache.schema.getIdColumnName());
      builder.append("=?;");
      return builder.toString();
    }
    throw new IllegalStateException(String.valueOf("Table not present in the current version."));
  }
}
