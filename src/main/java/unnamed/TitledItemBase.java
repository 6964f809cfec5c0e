/*
 * Table definition at version 213 whose table name for column index 14 is the subclass's join
 * clause and the superclass's name for any other index.
 */
package unnamed;

public abstract class TitledItemBase extends TableDefinition {
    @Override
    public final String getTableName(int columnIndex) {
        return columnIndex == 14 ? getJoinClause() : super.getTableName(columnIndex);
    }

    @Override
    protected final int getVersion() {
        return 213;
    }
}
