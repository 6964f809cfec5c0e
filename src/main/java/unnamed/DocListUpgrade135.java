package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The data step of schema version 135. No column of the tables is added or dropped at 135, so the
 * rows need no change when an upgrade passes it.
 */
public final class DocListUpgrade135 implements UpgradeStep {

  @Override
  public void upgrade(SQLiteDatabase database) {
  }
}
