/*
 * Builds and runs a parameterised INSERT for the cached column list of one table. sql() names the
 * table for the schema's current version and emits one placeholder per column, in column order, so
 * values must be bound in that order. Columns with a default wrap their placeholder in coalesce,
 * so a bound NULL stores the default. execute hands the prepared statement to the helper and
 * returns its result, ignoring the entry id.
 */
package unnamed;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

final class InsertOperation extends StatementCache.StatementFactory {
  private StatementCache cache;

  InsertOperation(StatementCache cache2) {
    cache2.super();
    cache = cache2;
  }

  @Override
  public final long execute(SQLiteStatement statement, long entryId, Uri uri) {
    return cache.helper.insertAndNotify(statement, uri);
  }

  @Override
  protected final String sql() {
    StringBuilder builder = new StringBuilder();
    builder.append("INSERT INTO ");
    TableDefinition tableDefinition = cache.schema;
    // A table missing from the current version falls through to the IllegalStateException at the
    // end, before any column is read.
    if (tableDefinition.isPresent(tableDefinition.getVersion())) {
      builder.append(tableDefinition.getTableName(tableDefinition.getVersion()));
      builder.append(" (");
      for (int i = 0; i < cache.columns.size(); i++) {
        VersionedField column = cache.columns.get(i);
        if (i != 0) {
          builder.append(",");
        }
        column.checkPresent();
        builder.append(column.definition.name);
      }
      builder.append(" )");
      builder.append(" VALUES(");
      for (int i2 = 0; i2 < cache.columns.size(); i2++) {
        VersionedField column2 = cache.columns.get(i2);
        if (i2 != 0) {
          builder.append(",");
        }
        column2.checkPresent();
        // Example: a column a with default 0 and a column b without one give INSERT INTO t (a,b )
        // VALUES(coalesce(?, 0),?); string defaults are quoted by sqlEscapeString.
        if (column2.definition.defaultValue != null) {
          // A bound NULL falls back to the column's default value.
          builder.append("coalesce(?, ");
          column2.checkPresent();
          Object defaultValue = column2.definition.defaultValue;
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
      }
      builder.append(");");
      return builder.toString();
    }
    throw new IllegalStateException(String.valueOf("Table not present in the current version."));
  }
}
