package unnamed;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.database.table.TeamDriveTable;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A cleanup task that deletes entries belonging to a team drive that is missing or has not
 * finished starting, and wipes out stale team drives.
 */
public final class TeamDriveWipeoutTask implements CleanupTask {

  /**
   * The minimum amount of time we'll wait after completing a refresh before starting
   * an invalid item's wipeout.
   */
  private static Flags.ValueFlag<Duration> TIME_WAIT_AFTER_REFRESH =
      Flags.durationFlag("tdWipeoutMinTimeWaitAfterRefresh", 30L, TimeUnit.DAYS).asValueFlag();

  /**
   * Rows of this store supply the resource specs whose accounts are swept in the second phase.
   */
  private EntryDatabase teamDriveStore;

  private TeamDriveSyncManager database;

  private FlagStore settings;

  @Inject
  public TeamDriveWipeoutTask(EntryDatabase teamDriveStore,
      TeamDriveSyncManager database, FlagStore settings) {
    this.teamDriveStore = teamDriveStore;
    this.database = database;
    this.settings = settings;
  }

  @Override
  public void execute() {
    /*
     * First, delete unsubscribed, syncable entries of a team drive whose team drive row is
     * missing, has no start sequence number, or has a start sequence number greater than the
     * entry's sequence number.
     */
    SqlWhereClause notSubscribedClause =
        EntryTable.Field.SUBSCRIBED.get().whereBoolean(false);
    // Only entries that carry a team drive id can be orphans of one; entries outside team drives
    // never match.
    SqlWhereClause inTeamDriveClause = new SqlWhereClause(
        TeamDriveSyncManager.qualifyColumn("EntryView",
            EntryTable.Field.TEAM_DRIVE_ID.get()) + " IS NOT NULL",
        (String) null);
    SqlWhereClause syncableClause = database.syncableEntriesClause();
    SqlWhereClause noTeamDriveClause = new SqlWhereClause(
        TeamDriveTable.INSTANCE.getQualifiedIdColumnName() + " IS NULL", (String) null);
    VersionedField startSyncField =
        TeamDriveTable.Field.START_SYNC_SEQUENCE_NUMBER.get();
    startSyncField.checkPresent();
    // A team drive row with no start sequence number has not begun its initial sync.
    SqlWhereClause notStartedClause =
        new SqlWhereClause(startSyncField.definition.name + " IS NULL", (String) null);
    VersionedField startSyncColumn =
        TeamDriveTable.Field.START_SYNC_SEQUENCE_NUMBER.get();
    startSyncColumn.checkPresent();
    String startSyncName = startSyncColumn.definition.name;
    VersionedField sequenceColumn = EntryTable.Field.SEQUENCE_NUMBER.get();
    sequenceColumn.checkPresent();
    String sequenceName = sequenceColumn.definition.name;
    // The TD hasn't finished starting.
    SqlWhereClause unfinishedStartClause =
        new SqlWhereClause(startSyncName + " > " + sequenceName, (String) null);
    // An entry qualifies only if it is unsubscribed, in a team drive and syncable, and its team
    // drive is missing, unstarted or started after the entry.
    SqlWhereClause potentialOrphanClause = SqlWhereClause.Join.AND.join(
        notSubscribedClause,
        inTeamDriveClause,
        syncableClause,
        SqlWhereClause.Join.OR.join(noTeamDriveClause, notStartedClause,
            unfinishedStartClause));
    // The LEFT OUTER JOIN keeps entries with no matching team drive row, so the IS NULL test on
    // the team drive id finds missing drives.
    String subquery =
        String.format(
            "SELECT _id FROM %s LEFT OUTER JOIN %s ON ( %s = %s AND %s = %s ) WHERE %s",
            // FROM and JOIN terms
            "EntryView", TeamDriveTable.INSTANCE.getTableName(),
            // First ON item
            TeamDriveSyncManager.qualifyColumn("EntryView",
                EntryTable.Field.ACCOUNT_ID.get()),
            TeamDriveSyncManager.qualifyColumn(TeamDriveTable.INSTANCE.getTableName(),
                TeamDriveTable.Field.ACCOUNT_ID.get()),
            // Second ON item
            TeamDriveSyncManager.qualifyColumn("EntryView",
                EntryTable.Field.TEAM_DRIVE_ID.get()),
            TeamDriveSyncManager.qualifyColumn(TeamDriveTable.INSTANCE.getTableName(),
                TeamDriveTable.Field.TEAM_DRIVE_ID.get()),
            // WHERE term
            potentialOrphanClause.expression);
    // Deleting by id through a subquery lets the join's condition pick the rows while the delete
    // runs on the entry table alone.
    database.deleteEntries(new SqlWhereClause(
        EntryTable.INSTANCE.getIdColumnName() + " IN (" + subquery + ")",
        potentialOrphanClause.parameters));

    /*
     * Next invalidate the stale team drives of every account, then let the editors of each
     * account be processed.
     */
    Set<AccountRef> accountIds = new HashSet<>();
    // A set is used so that each account is processed once even when several resource specs map to
    // it.
    for (AccountId resourceSpec : teamDriveStore.getResourceSpecs()) {
      accountIds.add(teamDriveStore.getEntryByResource(resourceSpec));
    }
    // Only team drives that have been stale for at least the flag's minimum time are wiped out.
    for (AccountRef accountId : accountIds) {
      long now = new Date().getTime();
      Duration duration = settings.getFlagValue(TIME_WAIT_AFTER_REFRESH, accountId.accountId);
      // With the 30-day default, any team drive last refreshed before now minus 30 days counts as
      // stale.
      long minTime = now - TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit);
      for (String wipedOutTeamDriveId : database.findStaleTeamDriveIds(accountId, minTime)) {
        String logMessage = String.valueOf("Wiping out TD:").concat(
            String.valueOf(wipedOutTeamDriveId));
        // Every stale drive is marked with the same changelog overflow state before editors are
        // processed.
        database.invalidateTeamDrive(accountId, wipedOutTeamDriveId,
            DatabaseTeamDriveEditor.InvalidationState.CHANGELOG_OVERFLOW);
      }
    }
    // Editors are processed only after every account's stale drives have been invalidated.
    for (AccountRef accountRef : accountIds) {
      database.processInvalidatedEditors(accountRef);
    }
  }
}
