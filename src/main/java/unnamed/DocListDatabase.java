/*
 * Builds the SQLite helper for the document list. The constructor gives the superclass a fixed set
 * of table definitions and integer-keyed upgrade steps. createViews then lays five views over
 * those tables. onUpgrade wraps the superclass upgrade in a tracker event labelled with the target
 * version. Table and column names come from columnName and tableName, which throw when a table or
 * field is absent in the current schema version; for the static SQL expressions, that failure
 * happens during class initialization.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.DocumentContentTable;
import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryPropertiesTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.database.table.SyncRequestTable;
import com.google.android.apps.docs.database.table.TableSupplier;
import com.google.android.apps.docs.tracker.Tracker;

/**
 * Helper for the document list database. Creates its views and tracks how long upgrades take.
 */
public final class DocListDatabase extends ContentNotifier {

  /**
   * Application Tracker.
   */
  private Tracker tracker;

  /**
   * Template event with a fixed code, category and action; onUpgrade builds each event from this
   * template and adds a label for that upgrade.
   */
  private static TrackerEvent upgradeEvent;

  static {
    TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
    eventBuilder.impressionCode = 1649;
    eventBuilder.category = "timeSpan";
    eventBuilder.action = "upgradeDatabaseDuration";
    upgradeEvent = eventBuilder.build();
  }

  /**
   * SQLite's multi-argument MAX returns NULL if any argument is NULL, so IFNULL turns a missing
   * modified-by-me time into 0. For example, a last modified time of 100 with no modified-by-me
   * time gives 100, and with a modified-by-me time of 150 gives 150. This is built at class load,
   * so an absent field makes class initialization fail.
   */
  private static String lastModifiedExpression = String
      .format("MAX(%s, IFNULL(%s, 0))", columnName(EntryTable.Field.LAST_MODIFIED_TIME.get()),
          columnName(EntryTable.Field.MODIFIED_BY_ME_TIME.get()));

  // COALESCE returns the first non-null value from the list of values provided.
  private static String lastOpenedExpression =
      String.format("COALESCE(%s, %s)", columnName(EntryTable.Field.LAST_OPENED_TIME.get()),
          columnName(EntryTable.Field.CREATION_TIME.get()));

  /**
   * Upgrade steps keyed by integer and passed unchanged to the superclass constructor;
   * ImmutableMap keeps the entries in the order listed.
   */
  private static ImmutableMap<Integer, UpgradeStep> upgradeSteps =
      ImmutableMap.<Integer, UpgradeStep>builder()
          .put(95, new DocListUpgrade95())
          .put(135, new DocListUpgrade135())
          .put(151, new EntryMimeTypeUpgrade())
          .put(195, new DocListUpgrade195())
          .put(199, new ActionItemCountBackfill())
          .put(201, new TeamDriveManagerUpgrade())
          .put(206, new LocalIdBackfill())
          .put(207, new CanCommentUpgrade())
          .put(209, new ForceFullSyncUpgrade())
          .put(210, new DocumentStorageDataBackfill())
          .build();

  public DocListDatabase(Context context, FeatureChecker featureChecker,
      ErrorReporter activityLauncher, String databaseName, Tracker tracker) {
    // Java requires the super call first, so the superclass is built before the tracker is
    // checked; a null tracker still ends construction with a NullPointerException.
    super(context, featureChecker, activityLauncher, databaseName, 213, 29, TableSupplier.values(),
          upgradeSteps);
    if (tracker == null) {
      throw new NullPointerException();
    }
    this.tracker = tracker;
  }

  @Override
  protected final void createViews(SQLiteDatabase database) {
    // Inner-joins entries to their document rows, so entries without a document row are left out;
    // the entry id is also exposed as _id. IF NOT EXISTS lets each statement here run again
    // against an existing view without failing.
    database.execSQL("CREATE VIEW IF NOT EXISTS DocumentView"
        + " AS SELECT " + EntryTable.INSTANCE.getIdColumnName() + " AS _id, * FROM "
        + tableName(EntryTable.INSTANCE) + " INNER JOIN " + tableName(DocumentTable.INSTANCE) + " ON ("
        + EntryTable.INSTANCE.getIdColumnName()
        + "=" + tableName(DocumentTable.INSTANCE)
        + "." + columnName(DocumentTable.Field.ENTRY_ID.get())
        + ")");
    // Left-joins sync requests to entries by the legacy entry id. coalescedAccountId takes the
    // request's account id and falls back to the entry's. Only requests with an entry spec payload
    // or a legacy entry id are kept.
    database.execSQL(String.format("CREATE VIEW IF NOT EXISTS %s "
        + "AS SELECT %s AS _id, "
        + "COALESCE(%s.%s, %s.%s) AS %s, * "
        + "FROM %s "
        + "LEFT JOIN %s ON (%s.%s = %s.%s) "
        + "WHERE %s IS NOT NULL OR %s IS NOT NULL",
        new Object[] {
            "SyncRequestEntrySpecs",
            SyncRequestTable.INSTANCE.getIdColumnName(),
            tableName(SyncRequestTable.INSTANCE),
            columnName(SyncRequestTable.Field.ACCOUNT_ID.get()),
            tableName(EntryTable.INSTANCE),
            columnName(EntryTable.Field.ACCOUNT_ID.get()),
            "coalescedAccountId",
            tableName(SyncRequestTable.INSTANCE),
            tableName(EntryTable.INSTANCE),
            tableName(SyncRequestTable.INSTANCE),
            columnName(SyncRequestTable.Field.__LEGACY_ENTRY_ID.get()),
            tableName(EntryTable.INSTANCE),
            EntryTable.INSTANCE.getIdColumnName(),
            columnName(SyncRequestTable.Field.ENTRY_SPEC_PAYLOAD.get()),
            columnName(SyncRequestTable.Field.__LEGACY_ENTRY_ID.get())}));

    // Exposes entries through the join clause built by EntryCollectionJoin, with the entry id as
    // _id.
    database.execSQL("CREATE VIEW IF NOT EXISTS CollectionView"
        + " AS SELECT " + EntryTable.INSTANCE.getIdColumnName() + " AS _id, * FROM "
        + EntryCollectionJoin.buildJoinClause());

    // Subquery giving one row for each entry whose upload-incomplete property is the string true,
    // with a constant 1 in the flag column. For example, entry 7 with value true yields (7, 1);
    // any other value yields no row.
    String incompleteUpload = String.format("(SELECT %s, 1 as %s FROM %s WHERE %s = '%s' AND %s = '%s') AS %s",
        columnName(EntryPropertiesTable.Field.ENTRY_ID.get()),
        columnName(EntryColumns.incompleteUploadFlag),
        tableName(EntryPropertiesTable.INSTANCE),
        columnName(EntryPropertiesTable.Field.PROPERTY_NAME.get()),
        "sync_task_is_upload_incomplete",
        columnName(EntryPropertiesTable.Field.PROPERTY_VALUE.get()),
        Boolean.TRUE.toString(),
        "incomplete_upload");
    // Both joins are outer, so entries with no document row or no incomplete-upload row still
    // appear, with NULLs in those columns. The view adds the effective modified and opened times
    // from the static expressions and a NULL relevance column.
    database.execSQL(String.format("CREATE VIEW IF NOT EXISTS %s AS "
        + "SELECT %s AS _id, %s AS %s, %s AS %s, NULL AS relevance, * "
        + "FROM %s "
        + "LEFT OUTER JOIN %s ON (%s = %s.%s) "
        + "LEFT OUTER JOIN %s ON (%s = %s.%s) ",
        "EntryView",
        EntryTable.INSTANCE.getIdColumnName(),
        lastModifiedExpression,
        columnName(EntryColumns.effectiveLastModifiedTime),
        lastOpenedExpression,
        columnName(EntryColumns.effectiveLastOpenedTime),
        tableName(EntryTable.INSTANCE),
        tableName(DocumentTable.INSTANCE),
        EntryTable.INSTANCE.getQualifiedIdColumnName(),
        tableName(DocumentTable.INSTANCE),
        columnName(DocumentTable.Field.ENTRY_ID.get()),
        incompleteUpload,
        EntryTable.INSTANCE.getQualifiedIdColumnName(),
        "incomplete_upload",
        columnName(EntryPropertiesTable.Field.ENTRY_ID.get())));

    // Built on DocumentView, so it relies on that view being created earlier in this method; it
    // keeps only documents whose content row has referenced font families.
    database.execSQL(
        new StringBuilder("CREATE VIEW IF NOT EXISTS DocumentWithFontFamiliesView AS ")
        .append("SELECT  * FROM DocumentView INNER JOIN ")
        .append(tableName(DocumentContentTable.INSTANCE)).append(" ON (")
        .append("DocumentView").append(".")
        .append(columnName(DocumentTable.Field.CONTENT_ID.get())).append(" = ")
        .append(tableName(DocumentContentTable.INSTANCE)).append(".")
        .append(DocumentContentTable.INSTANCE.getIdColumnName()).append(")  ")
        .append("WHERE ")
        .append(tableName(DocumentContentTable.INSTANCE)).append(".")
        .append(columnName(DocumentContentTable.Field.REFERENCED_FONT_FAMILIES.get()))
        .append(" IS NOT NULL")
        .toString());
  }

  @Override
  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    // The object is registered before the superclass upgrade and passed to trackEventFor after it,
    // so the two calls bracket the upgrade; if the upgrade throws, no event is tracked.
    Object impressionObject = new Object();
    tracker.register(impressionObject);

    super.onUpgrade(database, oldVersion, newVersion);

    TrackerSession trackerSession = TrackerSession.forSessionType(Tracker.TrackerSessionType.SERVICE);
    TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder(upgradeEvent);
    // For example, a newVersion of 5 gives the label "target version 5".
    eventBuilder.label = "target version " + newVersion;
    tracker.trackEventFor(impressionObject, trackerSession, eventBuilder.build());
  }

  /**
   * Returns the column name of the field, failing if the field is absent in the current version.
   */
  private static String columnName(VersionedField field) {
    // A null definition means the field is absent in the current schema version; the exception
    // message carries the field's version.
    FieldDefinition definition = field.definition;
    if (definition == null) {
      throw new NullPointerException(Preconditions.format(
          "Field not present in current version %s", new Object[] {field.version}));
    }
    return definition.name;
  }

  /**
   * Returns the name of the table, failing if the table is absent in the current version.
   */
  private static String tableName(TableDefinition table) {
    // Both the presence check and the name lookup use the table's current version.
    if (!table.isPresent(table.getCurrentVersion())) {
      throw new IllegalStateException("Table not present in the current version.");
    }
    return table.getTableName(table.getCurrentVersion());
  }
}
