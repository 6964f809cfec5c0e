/*
 * Supplies the SQL and the execution step for deleting one row by its id from the table of a
 * StatementCache.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

final class DeleteStatementFactory extends StatementCache.StatementFactory {
    private StatementCache statementCache;

    DeleteStatementFactory(StatementCache statementCache) {
        // A qualified superclass call is needed because StatementFactory is an inner class of
        // StatementCache.
        statementCache.super();
        this.statementCache = statementCache;
    }

    @Override
    public final long execute(SQLiteStatement statement, long rowId, Uri uri) {
        // Binds the single ? placeholder to the row id. The uri is passed through to the helper,
        // and the same row id is returned.
        statement.bindLong(1, rowId);
        this.statementCache.helper.insertAndNotify(rowId, statement, uri);
        return rowId;
    }

    @Override
    protected final String sql() {
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM ");
        TableDefinition schema = this.statementCache.schema;
        // Throws if the table is absent in the current schema version. Otherwise the result is
        // e.g. DELETE FROM t WHERE id=?;.
        if(!schema.isPresent(schema.getCurrentVersion())) {
            throw new IllegalStateException(String.valueOf("Table not present in the current version."));
        } else {
            builder.append(schema.getTableName(schema.getCurrentVersion()));
            builder.append(" WHERE ");
            builder.append(this.statementCache.schema.getIdColumnName());
            builder.append("=?;");
            return builder.toString();
        }
    }
}
