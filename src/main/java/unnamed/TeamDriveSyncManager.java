/*
 * Runs SQL on the entry, collection, containment, sync-request, partial-feed and Team Drive tables
 * to look up Team Drives and clean up their entries. invalidateTeamDrive escalates a drive row's
 * invalidation state and stamps it with the current changestamp. processInvalidatedEditors then
 * reads such rows one at a time. For each, it deletes, demotes or flags the entries whose sequence
 * number is below that stamp. Inside a transaction it then resets or removes the row, but only if
 * the state and stamp are unchanged. Every query pairs a SqlWhereClause expression with its
 * positional parameters in matching order.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.CollectionTable;
import com.google.android.apps.docs.database.table.ContainsIdTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.database.table.PartialFeedTable;
import com.google.android.apps.docs.database.table.SyncRequestTable;
import com.google.android.apps.docs.database.table.TeamDriveTable;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Database operations for Team Drives and their entries: lookup, queries, invalidation and
 * cleanup.
 */
@Singleton
public final class TeamDriveSyncManager {
  private Context context;

  /**
   * Resolves an AccountId to the AccountRef whose sqlId keys every per-account clause in this
   * class.
   */
  public final EntryDatabase accountResolver;
  public final DatabaseInstance database;
  public final SearchStateLoader searchStateLoader;
  /**
   * Used only to build the TeamDriveObserver handed to each cursor that queryTeamDrives returns,
   * together with the context.
   */
  private ConstrainedEventBus preferences;

  @Inject
  public TeamDriveSyncManager(
      Context context,
      DatabaseInstance database,
      EntryDatabase accountResolver,
      SearchStateLoader searchStateLoader,
      ConstrainedEventBus preferences) {
    this.context = context;
    this.database = database;
    this.accountResolver = accountResolver;
    this.searchStateLoader = searchStateLoader;
    this.preferences = preferences;
  }

  /**
   * Build a SqlWhereClause that selects the account's entries of the given Team Drive which have
   * augmented permissions.
   */
  public static SqlWhereClause augmentedPermissionsClause(
      AccountRef account, TeamDriveResult team) {
    // ANDs three tests: the account's sqlId compared as a long, the drive matched by the editor's
    // resource id, and the augmented-permissions flag set.
    return SqlWhereClause.Join.AND.join(
        EntryTable.Field.ACCOUNT_ID.get().whereEqualsLong(account.sqlId),
        EntryTable.Field.TEAM_DRIVE_ID.get().whereEquals(team.editor.resourceSpec.resourceId),
        EntryTable.Field.HAS_AUGMENTED_PERMISSIONS.get().whereBoolean(true));
  }

  /**
   * Qualify a field name with the given tablename.
   */
  public static String qualifyColumn(String tablename, VersionedField field) {
    // checkPresent is called before the definition's name is read. For example, a table named
    // Entry and a field named title give "Entry.title".
    field.checkPresent();
    return tablename + "." + field.definition.name;
  }

  /**
   * Marks the account's non-placeholder entries of the Team Drive, selected by the editor's
   * sequence number, as needing refresh.
   */
  private void markNeedsRefresh(AccountRef account,
      DatabaseTeamDriveEditor teamDrive) {
    // Selects only entries with a sequence number strictly below searchStateVersion. Entries at or
    // above the recorded version are left alone. The caller must ensure searchStateVersion is
    // non-null, since longValue is called on it.
    SqlWhereClause C =
        SqlWhereClause.Join.AND.join(
            EntryTable.Field.ACCOUNT_ID.get().whereEqualsLong(account.sqlId),
            EntryTable.Field.TEAM_DRIVE_ID.get().whereEquals(teamDrive.resourceSpec.resourceId),
            EntryTable.Field.SEQUENCE_NUMBER.get()
                .whereLessThan(teamDrive.searchStateVersion.longValue()),
            EntryTable.Field.IS_PLACE_HOLDER.get().whereBoolean(false));
    ContentValues updateContent = new ContentValues();
    VersionedField field = EntryTable.Field.NEEDS_REFRESH.get();
    field.checkPresent();
    // Writes only NEEDS_REFRESH; every other column of the matched rows keeps its value.
    updateContent.put(field.definition.name, true);
    this.database.updateRows(
        EntryTable.INSTANCE,
        updateContent,
        C.expression,
        C.parameters.toArray(new String[0]));
  }

  /**
   * Turns the collections that hold candidate entries of the Team Drive into placeholders and
   * deletes the drive's remaining entries that are neither candidates nor such collections.
   */
  private void updateEntriesForSync(
      AccountRef account,
      DatabaseTeamDriveEditor teamDrive,
      boolean markDirtyEntriesForRefresh) {
    // Candidates are the drive's entries older than the recorded sequence number that are either
    // subscribed or not syncable; these are kept as they are.
    SqlWhereClause highestPossibleCandidates =
        SqlWhereClause.Join.AND.join(
            EntryTable.Field.ACCOUNT_ID.get().whereEqualsLong(account.sqlId),
            EntryTable.Field.TEAM_DRIVE_ID.get().whereEquals(teamDrive.resourceSpec.resourceId),
            EntryTable.Field.SEQUENCE_NUMBER.get()
                .whereLessThan(teamDrive.searchStateVersion.longValue()),
            SqlWhereClause.Join.OR.join(
                EntryTable.Field.SUBSCRIBED.get().whereBoolean(true),
                SqlWhereClause.not(syncableEntriesClause())));
    // The text keeps the clause's ? placeholders. Every clause that embeds candidateIds must
    // therefore carry highestPossibleCandidates.parameters, and in the same position.
    String candidateIds = "SELECT _id  FROM EntryView WHERE " + highestPossibleCandidates.expression;

    // Entry ids of the collections that contain a candidate entry.
    VersionedField collectionEntryId = CollectionTable.Field.ENTRY_ID.get();
    collectionEntryId.checkPresent();
    String collectionEntryIdColumn = collectionEntryId.definition.name;
    String collectionTable = CollectionTable.INSTANCE.getTableName();
    String collectionIdColumn = CollectionTable.INSTANCE.getIdColumnName();
    VersionedField containsCollectionId =
        ContainsIdTable.Field.COLLECTION_ID.get();
    containsCollectionId.checkPresent();
    String containsCollectionIdColumn = containsCollectionId.definition.name;
    String containsIdTable = ContainsIdTable.INSTANCE.getTableName();
    VersionedField containsEntryId = ContainsIdTable.Field.ENTRY_ID.get();
    containsEntryId.checkPresent();
    String containsEntryIdColumn = containsEntryId.definition.name;
    // Nests candidateIds once, so subSelect needs exactly one copy of the candidate parameters.
    String subSelect =
        "SELECT "
            + collectionEntryIdColumn
            + " FROM "
            + collectionTable
            + " WHERE "
            + collectionIdColumn
            + " IN ( SELECT "
            + containsCollectionIdColumn
            + " FROM "
            + containsIdTable
            + " WHERE "
            + containsEntryIdColumn
            + " IN ("
            + candidateIds
            + " ))";

    // Selects containing collections that are not candidates themselves. Each half embeds
    // candidateIds once, so each gets its own copy of the parameters. For example, a subscribed
    // old file inside an unsubscribed old folder turns only the folder into a placeholder.
    SqlWhereClause updateClause =
        SqlWhereClause.Join.AND.join(
            new SqlWhereClause(
                EntryTable.INSTANCE.getIdColumnName() + " IN ( " + subSelect + " )",
                highestPossibleCandidates.parameters),
            new SqlWhereClause(
                EntryTable.INSTANCE.getIdColumnName() + " NOT IN ( " + candidateIds + " )",
                highestPossibleCandidates.parameters));

    String msg = "UpdateClause: ";
    String valueOf = String.valueOf(updateClause);
    new StringBuilder(msg.length() + valueOf.length()).append(msg).append(valueOf);
    ContentValues row = new ContentValues();
    VersionedField field = EntryTable.Field.IS_PLACE_HOLDER.get();
    field.checkPresent();
    row.put(field.definition.name, true);
    // When the flag is set, the same update also flags those collections for refresh.
    // PERMISSION_CHANGE passes true and CHANGELOG_OVERFLOW passes false.
    if (markDirtyEntriesForRefresh) {
      VersionedField field2 = EntryTable.Field.NEEDS_REFRESH.get();
      field2.checkPresent();
      row.put(field2.definition.name, true);
    }
    this.database.updateRows(
        EntryTable.INSTANCE,
        row,
        updateClause.expression,
        updateClause.parameters.toArray(new String[0]));

    // Matches the drive's old entries that are neither candidates nor collections holding one. The
    // parameters must line up with the placeholders in order: first the base conditions, then one
    // copy for each of the two subqueries.
    SqlWhereClause deleteClause =
        SqlWhereClause.Join.AND.join(
            SqlWhereClause.Join.AND.join(
                EntryTable.Field.ACCOUNT_ID.get().whereEqualsLong(account.sqlId),
                EntryTable.Field.TEAM_DRIVE_ID.get().whereEquals(teamDrive.resourceSpec.resourceId),
                EntryTable.Field.SEQUENCE_NUMBER.get()
                    .whereLessThan(teamDrive.searchStateVersion.longValue())),
            new SqlWhereClause(
                EntryTable.INSTANCE.getIdColumnName() + " NOT IN ( " + candidateIds + " )",
                highestPossibleCandidates.parameters),
            new SqlWhereClause(
                EntryTable.INSTANCE.getIdColumnName() + " NOT IN ( " + subSelect + " )",
                highestPossibleCandidates.parameters));

    msg = "DeleteClause: ";
    valueOf = String.valueOf(deleteClause);
    new StringBuilder(msg.length() + valueOf.length()).append(msg).append(valueOf);

    // Runs after the placeholder update. deleteClause excludes the same collections, so they
    // survive as placeholders while the other old entries go.
    deleteEntries(deleteClause);
  }

  /**
   * Loads the first invalidated Team Drive of the account.
   *
   * @return the DatabaseTeamDriveEditor or null
   */
  private DatabaseTeamDriveEditor findInvalidatedEditor(AccountRef account) {
    SqlWhereClause accountClause =
        TeamDriveTable.Field.ACCOUNT_ID.get().whereEqualsLong(account.sqlId);
    VersionedField invalidationState =
        TeamDriveTable.Field.INVALIDATION_STATE.get();
    long noneValue = DatabaseTeamDriveEditor.InvalidationState.NONE.value;
    // NONE's numeric value is passed as a string argument to a != test, so this only works on an
    // integer column. Any other column type is rejected before the query is built.
    if (!FieldDefinition.SqlType.INTEGER.equals(invalidationState.definition.sqlType)) {
      throw new UnsupportedOperationException(invalidationState + " is not a integer field");
    }
    invalidationState.checkPresent();
    // Filter out all the non invalidated rows
    String expression = String.valueOf(invalidationState.definition.name).concat(" != ?");
    // The single argument is NONE's value. Rows whose state differs from it count as invalidated.
    Object[] args = ArrayUtils2.checkElementsNotNull(new Object[] {Long.toString(noneValue)}, 1);
    int length = args.length;
    ImmutableList parameters;
    if (length == 0) {
      parameters = RegularImmutableList.EMPTY;
    } else {
      parameters = new RegularImmutableList<>(args, length);
    }
    SqlWhereClause C =
        SqlWhereClause.Join.AND.join(
            accountClause,
            new SqlWhereClause(expression, parameters));
    // No sort order is passed, so this code does not define which invalidated drive comes first.
    Cursor cursor =
        this.database.query(
            TeamDriveTable.INSTANCE.getTableName(),
            null,
            C.expression,
            C.parameters.toArray(new String[0]),
            null);
    try {
      // The cursor is closed in finally, whether no row matched, a row was read, or fromCursor
      // threw.
      return !cursor.moveToFirst() ? null : DatabaseTeamDriveEditor.fromCursor(this.database, account, cursor);
    } finally {
      cursor.close();
    }
  }

  /**
   * Loads the Team Drive identified by the resource spec, or null if there is none.
   */
  public DatabaseTeamDriveEditor findEditor(ResourceSpec resourceSpec) {
    // The account is resolved from the spec's accountId. The row must match both the account's
    // sqlId and the drive's resource id, and only the first match is read.
    AccountRef accountEntry =
        this.accountResolver.getEntryByResource(resourceSpec.accountId);
    SqlWhereClause C =
        SqlWhereClause.Join.AND.join(
            (TeamDriveTable.Field.ACCOUNT_ID
                .get())
                .whereEqualsLong(accountEntry.sqlId),
            (TeamDriveTable.Field.TEAM_DRIVE_ID
                .get())
                .whereEquals(resourceSpec.resourceId));
    Cursor result =
        this.database.query(
            TeamDriveTable.INSTANCE.getTableName(),
            null,
            C.expression,
            C.parameters.toArray(new String[0]),
            null);
    try {
      return !result.moveToFirst()
          ? null
          : DatabaseTeamDriveEditor.fromCursor(
              this.database, accountEntry, result);
    } finally {
      result.close();
    }
  }

  /**
   * Creates a where clause that selects the syncable Entries.
   */
  public SqlWhereClause syncableEntriesClause() {
    // An entry is syncable only if it is unpinned, not local-only and named by no uncompleted sync
    // request. The cleanup queries negate or require this clause to decide which entries they may
    // touch.
    return SqlWhereClause.Join.AND.join(
        EntryTable.Field.PINNED.get().whereBoolean(false),
        EntryTable.Field.IS_LOCAL_ONLY.get().whereBoolean(false),
        noPendingSyncRequestClause());
  }

  /**
   * Counts the entries the clause selects. A failing query is reported as an
   * EntryFetchException.
   */
  public long countEntries(SqlWhereClause clause) throws EntryFetchException {
    try {
      return database.countRows(
          EntryTable.INSTANCE.getTableName(), clause.expression, clause.parameters.toArray(new String[0]));
    } catch (android.database.SQLException e) {
      // Only android.database.SQLException is turned into the checked EntryFetchException. Other
      // runtime exceptions pass through unchanged.
      throw new EntryFetchException(e, (byte) 0);
    }
  }

  /** Entries that no uncompleted sync request (upload or download) names. */
  private static SqlWhereClause noPendingSyncRequestClause() {
    // ENTRY_SPEC_PAYLOAD is cast to INTEGER so it can be compared with entry ids. The subquery
    // text holds no placeholders and is built with a null String argument.
    return new SqlWhereClause(
        EntryTable.INSTANCE.getIdColumnName() + " NOT IN (SELECT CAST("
            + SyncRequestTable.Field.ENTRY_SPEC_PAYLOAD.get().definition.name + " AS INTEGER) FROM "
            + SyncRequestTable.INSTANCE.getTableName() + " WHERE "
            + SyncRequestTable.Field.IS_COMPLETED.get().whereBoolean(false).expression + ")",
        (String) null);
  }

  /**
   * Queries the Team Drives of the account, ordered by name.
   */
  public TeamDriveRequest queryTeamDrives(AccountId account) {
    AccountRef accountEntry =
        accountResolver.getEntryByResource(account);
    SqlWhereClause C =
        (TeamDriveTable.Field.ACCOUNT_ID
            .get())
            .whereEqualsLong(accountEntry.sqlId);

    VersionedField sortByField = TeamDriveTable.Field.NAME.get();
    sortByField.checkPresent();
    // Sorts by the name column in ascending order.
    String sortOrder = EntryWhereClauses.sortClause(sortByField.definition.name, SortDirection.ASCENDING);
    Cursor result =
        database.query(
            TeamDriveTable.INSTANCE.getTableName(),
            null,
            C.expression,
            C.parameters.toArray(new String[0]),
            sortOrder);
    // The cursor is not closed here. It goes to TeamDriveCursor along with this manager and the
    // resolved account, so the returned object or its caller owns it.
    return new TeamDriveCursor(this, accountEntry, result,
        new TeamDriveObserver(preferences, context));
  }

  /**
   * Finds the ids of the account's Team Drives last accessed before the cut-off time.
   */
  public Set<String> findStaleTeamDriveIds(AccountRef account, long cutOffTime) {
    Set<String> ids = new HashSet<String>();

    SqlWhereClause accountClause =
        TeamDriveTable.Field.ACCOUNT_ID.get().whereEqualsLong(account.sqlId);
    VersionedField lastAccessedTime =
        TeamDriveTable.Field.LAST_ACCESSED_TIME.get();
    lastAccessedTime.checkPresent();
    // Rows with no last-accessed time are excluded, so a drive never accessed is not reported
    // stale.
    SqlWhereClause notNullClause =
        new SqlWhereClause(
            String.valueOf(lastAccessedTime.definition.name).concat(" IS NOT NULL"), (String) null);
    VersionedField lastAccessedTimeBefore =
        TeamDriveTable.Field.LAST_ACCESSED_TIME.get();
    lastAccessedTimeBefore.checkPresent();
    // The comparison is strict. With cutOffTime 1000, a drive last accessed at 999 is returned and
    // one at 1000 is not.
    SqlWhereClause beforeClause =
        new SqlWhereClause(
            String.valueOf(lastAccessedTimeBefore.definition.name).concat("<?"),
            Long.toString(cutOffTime));
    SqlWhereClause C =
        SqlWhereClause.Join.AND.join(accountClause, notNullClause, beforeClause);

    VersionedField teamDriveIdField = TeamDriveTable.Field.TEAM_DRIVE_ID.get();
    teamDriveIdField.checkPresent();
    // Only the drive id column is fetched, and the HashSet drops any duplicate ids.
    Cursor cursor =
        this.database.query(
            TeamDriveTable.INSTANCE.getTableName(),
            new String[] { teamDriveIdField.definition.name },
            C.expression,
            C.parameters.toArray(new String[0]),
            null);
    try {
      while (cursor.moveToNext()) {
        ids.add(
            TeamDriveTable.Field.TEAM_DRIVE_ID.get()
                .readString(cursor));
      }
    } finally {
      cursor.close();
    }
    return ids;
  }

  /**
   * Processes every invalidated Team Drive of the account by deleting or updating its entries,
   * then resets its invalidation state if it did not change meanwhile.
   */
  public void processInvalidatedEditors(AccountRef account) {
    // Prepares the loader before the loop, which later calls its getEntry for deleted drives.
    this.searchStateLoader.prepare();

    // While there are invalidated TeamDrives
    while (true) {
      // Each pass rereads the first invalidated row. The loop therefore ends only when every row
      // of the account is NONE or removed. A row left invalidated at the end of a pass is
      // processed again.
      DatabaseTeamDriveEditor team =
          findInvalidatedEditor(account);
      if (team == null) {
        // None left.
        return;
      }

      // Every clause below calls longValue on the recorded version, so an invalidated row without
      // one is rejected up front.
      if (team.searchStateVersion == null) {
        throw new NullPointerException();
      }

      switch (team.invalidationState) {
        // Deletes only old entries that are still syncable, so pinned, local-only or pending-sync
        // entries stay. markNeedsRefresh then flags the survivors that are not placeholders.
        case DELETED:
          {
            // Delete the entries that are unsubscribed, or subscribed without augmented
            // permissions.
            SqlWhereClause C =
                SqlWhereClause.Join.AND.join(
                    (EntryTable.Field.ACCOUNT_ID
                        .get())
                        .whereEqualsLong(account.sqlId),
                    (EntryTable.Field.TEAM_DRIVE_ID
                        .get())
                        .whereEquals(team.resourceSpec.resourceId),
                    (EntryTable.Field.SEQUENCE_NUMBER
                        .get())
                        .whereLessThan(team.searchStateVersion.longValue()),
                    SqlWhereClause.Join.OR.join(
                        (EntryTable.Field.SUBSCRIBED
                            .get())
                            .whereBoolean(false),
                        SqlWhereClause.Join.AND.join(
                            (EntryTable.Field.SUBSCRIBED
                                .get())
                                .whereBoolean(true),
                            (EntryTable.Field.HAS_AUGMENTED_PERMISSIONS
                                .get())
                                .whereBoolean(false))),
                    syncableEntriesClause());

            String query = "SELECT _id  FROM EntryView WHERE " + C.expression;
            deleteEntries(
                new SqlWhereClause(
                    EntryTable.INSTANCE.getIdColumnName() + " IN (" + query + ")",
                    C.parameters));
            markNeedsRefresh(account, team);
            break;
          }
        case PERMISSION_CHANGE:
          // Demotes containing collections and flags them for refresh. markNeedsRefresh then flags
          // every remaining old entry that is not a placeholder.
          updateEntriesForSync(account, team, true);
          markNeedsRefresh(account, team);
          break;
        case CHANGELOG_OVERFLOW:
          updateEntriesForSync(account, team, false);
          break;
        default:
          {
            String valueOf2 = String.valueOf(team.invalidationState);
            throw new IllegalStateException("Unexpected InvalidaState: " + valueOf2);
          }
      }
      // The reread and the reset run inside one transaction, like the read-modify-write in
      // invalidateTeamDrive.
      database.beginTransaction();
      try {
        // Rereads the row after the entry work. For example, if invalidateTeamDrive stored a newer
        // changestamp meanwhile, the versions differ, nothing is reset, and the next pass handles
        // the drive again.
        DatabaseTeamDriveEditor foundTeam =
            findEditor(team.resourceSpec);
        if (foundTeam == null) {
          // continue still passes through finally. The transaction then ends without being marked
          // successful.
          continue;
        }
        // Reset the state only if it did not change while the entries were processed.
        if (team.invalidationState == foundTeam.invalidationState
            && team.searchStateVersion.equals(foundTeam.searchStateVersion)) {
          // A deleted drive's row is removed through its collection editor, or directly when that
          // entry is gone, instead of being reset to NONE.
          if (foundTeam.invalidationState
              == DatabaseTeamDriveEditor.InvalidationState.DELETED) {
            AbstractEntry quest =
                this.searchStateLoader.getEntry(foundTeam.entrySpec);

            if (quest != null) {
              // The loaded entry is cast to a collection editor, and the cast throws if it is
              // anything else.
              CollectionEditor aux =
                  (CollectionEditor)
                      quest.copyEditor();
              aux.delete();
            } else {
              SqlWhereClause rowClause =
                  SqlWhereClause.Join.AND.join(
                      TeamDriveTable.Field.ACCOUNT_ID.get()
                          .whereEqualsLong(account.sqlId),
                      TeamDriveTable.Field.TEAM_DRIVE_ID.get()
                          .whereEquals(foundTeam.resourceSpec.resourceId));
              // Removes only the drive row itself, matched by account and drive id.
              this.database.deleteRows(
                  TeamDriveTable.INSTANCE.getTableName(),
                  rowClause.expression,
                  rowClause.parameters.toArray(new String[0]));
            }
          } else {
            // Setting the state to NONE and clearing the version puts the row back in the form
            // findInvalidatedEditor skips.
            foundTeam.invalidationState =
                DatabaseTeamDriveEditor.InvalidationState.NONE;
            foundTeam.searchStateVersion = null;
            foundTeam.save();
          }
        }
        DatabaseInstance db = this.database;
        // Marks the transaction successful and clears this thread's transactionOpen flag before
        // endTransaction runs in finally.
        db.getDatabase().setTransactionSuccessful();
        db.threadState.get().transactionOpen = false;
      } finally {
        database.endTransaction();
      }
    }
  }

  /**
   * Atomically mark a TeamDrive as invalidated.
   *
   * @throws IllegalStateException if the new invalidation state is NONE.
   */
  public void invalidateTeamDrive(
      AccountRef account,
      String teamDriveId,
      DatabaseTeamDriveEditor.InvalidationState newInvalidationState) {
    Object[] logArgs = new Object[] {teamDriveId, newInvalidationState.value};
    // NONE is rejected before anything is written, including the partial feed rows.
    if (newInvalidationState == DatabaseTeamDriveEditor.InvalidationState.NONE) {
      throw new IllegalStateException();
    }
    // Drop the partial feed rows of the Team Drive.
    SqlWhereClause c =
        SqlWhereClause
            .Join
            .AND
            .join(
                (PartialFeedTable.Field.ACCOUNT_ID
                    .get())
                    .whereEqualsLong(account.sqlId),
                (PartialFeedTable.Field.TEAM_DRIVE_ID
                    .get())
                    .whereEquals(teamDriveId));
    // Partial feed rows are deleted outside the transaction. They are gone even when no matching
    // drive row exists.
    this.database.deleteRows(
        PartialFeedTable.INSTANCE.getTableName(),
        c.expression,
        c.parameters.toArray(new String[0]));

    this.database.beginTransaction();
    try {
      DatabaseTeamDriveEditor invalidatedEditorClusterB =
          findEditor(
              new ResourceSpec(
                  account.accountId, teamDriveId));
      // A missing drive row ends the method. The return passes through finally without marking the
      // transaction successful.
      if (invalidatedEditorClusterB == null) {
        return;
      }

      // States only escalate. CHANGELOG_OVERFLOW applies only over NONE, PERMISSION_CHANGE
      // replaces anything but DELETED, and DELETED always applies. For example, a drive already in
      // PERMISSION_CHANGE that receives CHANGELOG_OVERFLOW keeps PERMISSION_CHANGE.
      switch (newInvalidationState) {
        case CHANGELOG_OVERFLOW:
          if (invalidatedEditorClusterB.invalidationState
              == DatabaseTeamDriveEditor.InvalidationState.NONE) {
            invalidatedEditorClusterB.invalidationState =
                DatabaseTeamDriveEditor.InvalidationState.CHANGELOG_OVERFLOW;
          }
          break;
        case PERMISSION_CHANGE:
          if (invalidatedEditorClusterB.invalidationState
              != DatabaseTeamDriveEditor.InvalidationState.DELETED) {
            invalidatedEditorClusterB.invalidationState =
                DatabaseTeamDriveEditor.InvalidationState.PERMISSION_CHANGE;
          }
          break;
        case DELETED:
          invalidatedEditorClusterB.invalidationState =
              DatabaseTeamDriveEditor.InvalidationState.DELETED;
          break;
        default:
          String valueOf = String.valueOf(newInvalidationState);
          throw new IllegalStateException(
              valueOf.length() != 0
                  ? "Invalid value of invalidationState:".concat(valueOf)
                  : new String("Invalid value of invalidationState:"));
      }
      // Record the current sequence number and clear the remaining sync state.
      invalidatedEditorClusterB.searchStateVersion = searchStateLoader.getCurrentChangestamp();
      invalidatedEditorClusterB.largestChangeId = null;
      invalidatedEditorClusterB.lastSyncTime = null;
      invalidatedEditorClusterB.lastUpdateTime = null;
      invalidatedEditorClusterB.lastAccessedTime = null;
      invalidatedEditorClusterB.save();
      DatabaseInstance db = this.database;
      db.getDatabase().setTransactionSuccessful();
      db.threadState.get().transactionOpen = false;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes the entries matching the clause in batches of at most 4000 rows until none are left.
   */
  public void deleteEntries(SqlWhereClause clause) {
    // Prepares the loader before any rows are deleted.
    this.searchStateLoader.prepare();
    int rowsDeleted;
    do {
      // The clause is embedded in a subquery over the entry table, so it may use only that table's
      // columns. Its parameters are reused unchanged.
      SqlWhereClause idInCollection =
          new SqlWhereClause(
              EntryTable.INSTANCE.getIdColumnName()
                  + " IN (SELECT "
                  + EntryTable.INSTANCE.getIdColumnName()
                  + " FROM "
                  + EntryTable.INSTANCE.getTableName()
                  + " WHERE "
                  + clause.expression
                  + " LIMIT 4000)",
              clause.parameters);
      // Repeats until a pass deletes nothing. For example, 9000 matching rows take passes of 4000,
      // 4000, 1000 and a final 0.
      rowsDeleted =
          this.database.deleteRows(
              EntryTable.INSTANCE.getTableName(),
              idInCollection.expression,
              idInCollection.parameters.toArray(new String[0]));
      (new Object[1])[0] = Integer.valueOf(rowsDeleted);
    } while (rowsDeleted != 0);
  }
}
