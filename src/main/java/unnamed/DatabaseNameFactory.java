/*
 * Supplies the database file name held in DocListDatabaseName's static field, and throws a
 * NullPointerException if that field has been set to null.
 */
package unnamed;

import dagger.internal.Factory;

public final class DatabaseNameFactory implements Factory {
    public static final DatabaseNameFactory INSTANCE = new DatabaseNameFactory();

    @Override
    public final Object get() {
        String databaseName = DocListDatabaseName.databaseFileName;
        if (databaseName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return databaseName;
    }
}
