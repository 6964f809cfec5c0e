/*
 * Cache loader that builds one StatementCache per table definition key, all bound to the same
 * DatabaseInstance.
 */
package unnamed;

final class DatabaseOpenerFactory extends CacheLoader2 {
    private DatabaseInstance databaseInstance;

    DatabaseOpenerFactory(DatabaseInstance databaseInstance) {
        this.databaseInstance = databaseInstance;
    }

    @Override
    public final Object load(Object table) {
        // The key must be a TableDefinition; any other type fails with a ClassCastException.
        return new StatementCache((TableDefinition)table, this.databaseInstance);
    }
}
