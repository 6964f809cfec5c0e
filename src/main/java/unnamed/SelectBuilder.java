/*
 * Builds a parenthesized subquery that selects the given columns plus every column from a table
 * left-joined to a second table on a where-clause expression. The table name passed to buildSelect
 * must equal the one given at construction, and the clause must carry no bound parameters.
 */
package unnamed;

import com.google.android.apps.docs.database.sql.SqlWhereClause;

public final class SelectBuilder {
    private String joinTable;
    private String selectColumns;
    private SqlWhereClause whereClause;
    private String table;

    public SelectBuilder(String table, String joinTable, String selectColumns, SqlWhereClause whereClause) {
        // Join table, where clause and column list are rejected when null.
        this.table = table;

        if (joinTable == null) {
            throw new NullPointerException();
        }
        this.joinTable = joinTable;

        if (whereClause == null) {
            throw new NullPointerException();
        }
        this.whereClause = whereClause;

        if (selectColumns == null) {
            throw new NullPointerException();
        }
        this.selectColumns = selectColumns;
    }

    public final String buildSelect(String tableName) {
        if (!this.table.equals(tableName)) {
            // Refuses to build the subquery for any table other than the configured one.
            throw new IllegalArgumentException();
        }

        boolean hasNoParams;
        String[] parameters = this.whereClause.parameters.toArray(new String[0]);
        if (parameters != null && parameters.length != 0) {
            hasNoParams = false;
        } else {
            hasNoParams = true;
        }

        // The join condition cannot carry bound parameters.
        if (!hasNoParams) {
            throw new IllegalStateException();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(SELECT ");
        stringBuilder.append(this.selectColumns);

        String joinTableName = this.joinTable;
        String expression = this.whereClause.expression;
        // Example: columns c, table T, join table J and expression T.id=J.id give "(SELECT c, *
        // FROM T LEFT JOIN J ON (T.id=J.id))"; the 25 is the length of the three literals, 9 + 11
        // + 5, and the two closing brackets appended next end the ON and the subquery.
        stringBuilder.append(new StringBuilder(((String.valueOf(tableName).length() + 25) + String.valueOf(joinTableName).length()) + String.valueOf(expression).length()).append(", * FROM ").append(tableName).append(" LEFT JOIN ").append(joinTableName).append(" ON (").append(expression).toString());
        stringBuilder.append("))");
        return stringBuilder.toString();
    }
}
