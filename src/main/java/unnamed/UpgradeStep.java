package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of a database upgrade: the data changes needed when the schema passes the version the
 * step is registered for.
 */
public interface UpgradeStep {

  void upgrade(SQLiteDatabase database);
}
