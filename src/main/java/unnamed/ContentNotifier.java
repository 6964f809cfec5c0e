package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Opens one of the app's SQLite databases: creates its tables (each supplier gives a
 * {@link TableDefinition}) and views on first use, and on an upgrade runs the data steps registered
 * for the versions passed; a database older than the oldest version it can upgrade from is made
 * anew. Its {@link #context} is where the database's change notifications are sent.
 */
public class ContentNotifier extends SQLiteOpenHelper {

  public final Context context;
  public final FeatureChecker featureChecker;
  public final ErrorReporter errorReporter;
  private final String databaseName;
  private final int oldestUpgradableVersion;
  private final Supplier[] tables;
  private final Map<Integer, ? extends UpgradeStep> upgradeSteps;

  /** A database at version 1 with no upgrade steps. */
  public ContentNotifier(Context context, FeatureChecker featureChecker,
      ErrorReporter errorReporter, String databaseName, Supplier[] tables) {
    this(context, featureChecker, errorReporter, databaseName, 1, 1, tables,
        Collections.<Integer, UpgradeStep>emptyMap());
  }

  /**
   * @param version the schema version of the tables
   * @param oldestUpgradableVersion a database older than this is dropped and made anew
   * @param upgradeSteps the step to run when an upgrade passes each version
   */
  public ContentNotifier(Context context, FeatureChecker featureChecker,
      ErrorReporter errorReporter, String databaseName, int version,
      int oldestUpgradableVersion, Supplier[] tables,
      Map<Integer, ? extends UpgradeStep> upgradeSteps) {
    super(context, databaseName, null, version);
    this.context = context;
    this.featureChecker = featureChecker;
    this.errorReporter = errorReporter;
    this.databaseName = databaseName;
    this.oldestUpgradableVersion = oldestUpgradableVersion;
    this.tables = tables.clone();
    this.upgradeSteps = upgradeSteps;
    // Write-ahead logging, which DatabaseInstance's transactions expect: readers on other threads
    // go on while a transaction writes (the sync workers read while an upload writes).
    setWriteAheadLoggingEnabled(true);
  }

  /** The tables of this database, as their suppliers give them. */
  public final List<TableDefinition> getTables() {
    List<TableDefinition> definitions = new ArrayList<TableDefinition>();
    for (Supplier supplier : tables) {
      definitions.add((TableDefinition) supplier.get());
    }
    return definitions;
  }

  @Override
  public void onCreate(SQLiteDatabase database) {
    for (TableDefinition table : getTables()) {
      for (String statement : table.getCreateStatements()) {
        database.execSQL(statement);
      }
    }
    createViews(database);
  }

  /** Creates the database's views, once its tables exist. None by default. */
  protected void createViews(SQLiteDatabase database) {
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    if (oldVersion < oldestUpgradableVersion) {
      recreate(database);
      return;
    }
    dropViews(database);
    for (int version = oldVersion + 1; version <= newVersion; version++) {
      UpgradeStep step = upgradeSteps.get(version);
      if (step != null) {
        step.upgrade(database);
      }
    }
    createViews(database);
  }

  @Override
  public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    recreate(database);
  }

  /** Drops every table and view and creates the current schema. */
  private void recreate(SQLiteDatabase database) {
    dropViews(database);
    for (String table : namesOf(database, "table")) {
      if (!table.startsWith("sqlite_") && !table.equals("android_metadata")) {
        database.execSQL("DROP TABLE IF EXISTS " + VersionedField.quote(table));
      }
    }
    onCreate(database);
  }

  private static void dropViews(SQLiteDatabase database) {
    for (String view : namesOf(database, "view")) {
      database.execSQL("DROP VIEW IF EXISTS " + VersionedField.quote(view));
    }
  }

  private static List<String> namesOf(SQLiteDatabase database, String type) {
    List<String> names = new ArrayList<String>();
    Cursor cursor =
        database.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[] {type});
    try {
      while (cursor.moveToNext()) {
        names.add(cursor.getString(0));
      }
    } finally {
      cursor.close();
    }
    return names;
  }

  @Override
  public String toString() {
    return "ContentNotifier[" + databaseName + "]";
  }
}
