/*
 * Supplier that opens the writable database held by a DatabaseInstance's notifier each time get is
 * called.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseOpener implements Supplier {
    private DatabaseInstance databaseInstance;

    DatabaseOpener(DatabaseInstance databaseInstance) {
        this.databaseInstance = databaseInstance;
    }

    @Override
    public final Object get() {
        Object[] logArgs = new Object[]{this.databaseInstance.notifier.toString(), this.databaseInstance};
        SQLiteDatabase database = this.databaseInstance.notifier.getWritableDatabase();
        // SQLite leaves foreign key enforcement off by default and sets it per connection, so it
        // is switched on before the database is returned.
        database.execSQL("PRAGMA foreign_keys=ON;");
        return database;
    }
}
