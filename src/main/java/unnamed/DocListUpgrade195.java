package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The data step of schema version 195. No column of the tables is added or dropped at 195, so the
 * rows need no change when an upgrade passes it.
 */
public final class DocListUpgrade195 implements UpgradeStep {

  @Override
  public void upgrade(SQLiteDatabase database) {
  }
}
