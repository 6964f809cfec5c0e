/*
 * Turns team drive feed entries into local records. A removed change entry invalidates its team
 * drive. Any other entry rewrites the team drive's collection entry and its team drive record from
 * the entry's name, theme and capability flags. When an existing record's permissions change, the
 * new values are pushed down to the drive's child entries if few enough children are affected.
 * Otherwise the whole drive is invalidated. hasDeletions records that some drive was invalidated,
 * and onFeedUri then asks the team drive manager to process invalidated editors.
 */
package unnamed;

import android.content.ContentValues;
import android.content.SyncResult;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.List;

import unnamed.FeedProcessor.FeedProcessorListener;
import unnamed.Flags.ValueFlag;

/**
 * A {@code FeedProcessor} that updates team drives and their entries based on changes.
 */
public final class EntryUpdateProcessor implements FeedProcessorListener {

  /**
   * Largest affected-child count for which permission changes are written straight into child
   * rows. The default is 200 and it can be set per account.
   */
  private static final ValueFlag<Integer> maxDivergentItems = Flags.intFlag(
      "td.maxDivergentItemsForPropagation", 200).asValueFlag();

  private AccountRef account;
  private EntryDatabase dataStore;
  private FlagStore flags;
  private SearchStateLoader searchStateLoader;
  private TeamDriveSyncManager teamDriveStore;
  private SyncResult syncResult;
  /**
   * Set by any invalidation, whether a removal or a permission change that is too large, and never
   * cleared. From then on, every onFeedUri call processes invalidated editors.
   */
  private boolean hasDeletions = false;

  /**
   * Creates a change processor for the specified account.
   */
  public EntryUpdateProcessor(AccountRef account,
      SyncResult syncResult,
      EntryDatabase dataStore,
      TeamDriveSyncManager teamDriveStore,
      FlagStore flags,
      SearchStateLoader searchStateLoader) {
    this.account = account;
    this.syncResult = syncResult;
    this.dataStore = dataStore;
    this.teamDriveStore = teamDriveStore;
    this.flags = flags;
    this.searchStateLoader = searchStateLoader;
  }

  @Override
  public void onSyncStarted() {}

  @Override
  public void onFeedUriDone(ImmutableSyncUriString nextFeedUri, boolean hasNextPage) {
    // Persists the account record at the end of every feed page.
    dataStore.updateEntry(account);
  }

  @Override
  public void onFeedUri(ImmutableSyncUriString nextFeedUri) {
    // Invalidated editors are handled at the next feed URI, so several invalidations in one page
    // are processed together.
    if (hasDeletions) {
      teamDriveStore.processInvalidatedEditors(account);
    }
  }

  @Override
  public void onEntry(FeedEntry entry) {
    // Team drive list feeds give plain team drives; only change feeds carry the removed flag.
    TeamDriveEntry changeEntry = (TeamDriveEntry) entry;
    // A removal only marks the team drive DELETED here; the actual handling happens later in
    // onFeedUri.
    if (changeEntry instanceof ChangeFeedEntry && ((ChangeFeedEntry) changeEntry).removed) {
      String teamDriveId = changeEntry.id;
      teamDriveStore.invalidateTeamDrive(account, teamDriveId, DatabaseTeamDriveEditor.InvalidationState.DELETED);
      hasDeletions = true;
      syncResult.stats.numDeletes++;
    } else {
      String teamDriveId = changeEntry.id;
      // The team drive's collection entry is fetched from the search state loader and always
      // marked subscribed, without augmented permissions.
      CollectionEditor editorToUpdate = searchStateLoader.getCollectionEditor(account, teamDriveId);
      editorToUpdate.subscribed = true;
      editorToUpdate.teamDriveId = teamDriveId;
      editorToUpdate.setNumericTitle(changeEntry.name);
      editorToUpdate.hasAugmentedPermissions = false;

      editorToUpdate.canAddChildren = changeEntry.canAddChildren;
      editorToUpdate.canCopy = changeEntry.canCopy;
      // The entry has no separate delete, trash or move flags, so canRemoveChildren drives
      // canDelete, canMoveTeamDriveItem and canTrash as well as canRemoveChildren.
      editorToUpdate.canDelete = changeEntry.canRemoveChildren;
      editorToUpdate.canDownload = changeEntry.canDownload;
      editorToUpdate.canEdit = changeEntry.canEdit;
      editorToUpdate.canListChildren = changeEntry.canListChildren;
      editorToUpdate.canMoveTeamDriveItem = changeEntry.canRemoveChildren;
      editorToUpdate.canPrint = changeEntry.canPrint;
      // Read access is always granted, because the user received the drive in the feed.
      editorToUpdate.canReadTeamDrive = true;
      editorToUpdate.canRemoveChildren = changeEntry.canRemoveChildren;
      editorToUpdate.canRename = changeEntry.canRename;
      editorToUpdate.canShare = changeEntry.canShare;
      editorToUpdate.canTrash = changeEntry.canRemoveChildren;
      editorToUpdate.save();

      ResourceSpec resourceSpec = new ResourceSpec(account.accountId, teamDriveId);

      // Captures the stored record before it is rewritten; the result stays null for a drive seen
      // for the first time, so a new drive never triggers permission propagation.
      DatabaseTeamDriveEditor existingEditor = teamDriveStore.findEditor(resourceSpec);
      TeamDriveResult existingResult;
      if (existingEditor == null) {
        existingResult = null;
      } else {
        existingResult = new TeamDriveResult(existingEditor);
      }

      // Reuses the stored record if there is one; otherwise creates a new record in the manager's
      // database for this account and resource id.
      DatabaseTeamDriveEditor foundEditor = teamDriveStore.findEditor(resourceSpec);
      DatabaseTeamDriveEditor teamDriveEditor;
      if (foundEditor != null) {
        teamDriveEditor = foundEditor;
      } else {
        teamDriveEditor =
            new DatabaseTeamDriveEditor(teamDriveStore.database, account, resourceSpec.resourceId);
      }
      teamDriveEditor.name = changeEntry.name;
      teamDriveEditor.color = new ColorSpec(changeEntry.colorRgb);
      teamDriveEditor.backgroundImageId = changeEntry.backgroundImageId;
      teamDriveEditor.backgroundImageLink = changeEntry.backgroundImageLink;
      teamDriveEditor.themeId = "";
      // Links the team drive record to the collection entry saved above.
      teamDriveEditor.entrySpec = (DatabaseEntrySpec) editorToUpdate.getEntrySpec();
      teamDriveEditor.canAddChildren = changeEntry.canAddChildren;
      teamDriveEditor.canCopy = changeEntry.canCopy;
      teamDriveEditor.canComment = changeEntry.canComment;
      teamDriveEditor.canDeleteTeamDrive = changeEntry.canDeleteTeamDrive;
      teamDriveEditor.canDownload = changeEntry.canDownload;
      teamDriveEditor.canEdit = changeEntry.canEdit;
      teamDriveEditor.canListChildren = changeEntry.canListChildren;
      teamDriveEditor.canManageMembers = changeEntry.canManageMembers;
      teamDriveEditor.canPrint = changeEntry.canPrint;
      teamDriveEditor.canReadRevisions = changeEntry.canReadRevisions;
      teamDriveEditor.canRemoveChildren = changeEntry.canRemoveChildren;
      teamDriveEditor.canRename = changeEntry.canRename;
      teamDriveEditor.canRenameTeamDrive = changeEntry.canRenameTeamDrive;
      teamDriveEditor.canShare = changeEntry.canShare;
      teamDriveEditor.canShareToAllUsers = changeEntry.canShareToAllUsers;
      teamDriveEditor.canChangeTeamDriveBackground = changeEntry.canChangeTeamDriveBackground;
      teamDriveEditor.domainUsersOnly = changeEntry.domainUsersOnly;
      teamDriveEditor.teamMembersOnly = changeEntry.teamMembersOnly;
      teamDriveEditor.teamDriveIdSource = changeEntry.permissionsSummary;
      teamDriveEditor.save();

      // Propagation only runs when a previous record existed to compare against.
      if (existingResult != null) {
        TeamDriveResult newResult = new TeamDriveResult(teamDriveEditor);

        // Compares the ten capabilities that child entries carry; canComment, canManageMembers,
        // canReadRevisions and the drive-level rename and delete flags are ignored here.
        boolean permissionsDifferent =
            !(existingResult.editor.canAddChildren == newResult.editor.canAddChildren
                && existingResult.editor.canCopy == newResult.editor.canCopy
                && existingResult.editor.canDownload == newResult.editor.canDownload
                && existingResult.editor.canEdit == newResult.editor.canEdit
                && existingResult.editor.canListChildren == newResult.editor.canListChildren
                && existingResult.editor.canPrint == newResult.editor.canPrint
                && existingResult.editor.canRemoveChildren == newResult.editor.canRemoveChildren
                && existingResult.editor.canRename == newResult.editor.canRename
                && existingResult.editor.canShareToAllUsers == newResult.editor.canShareToAllUsers
                && existingResult.editor.canShare == newResult.editor.canShare);

        if (permissionsDifferent) {
          // The per-account flag value decides between a targeted row update and invalidating the
          // whole drive.
          long maxItems = flags.getFlagValue(maxDivergentItems, account.accountId).intValue();
          long childrenCount;

          // Counts the child entries that match augmentedPermissionsClause, in the account that
          // owns the team drive.
          try {
            AccountRef teamDriveAccount =
                teamDriveStore.accountResolver.getEntryByResource(newResult.editor.account.accountId);
            childrenCount = teamDriveStore.countEntries(
                TeamDriveSyncManager.augmentedPermissionsClause(teamDriveAccount, newResult));
          } catch (EntryFetchException e){
            String message = String.format("countEntries failed with exception: %s.", e);
            // A failed count is treated as one over the limit (with the default, 201 against 200),
            // which forces the invalidation branch.
            childrenCount = maxItems + 1L;
          }

          // Example with the default limit of 200: 150 affected children are updated in place,
          // while 250 cause the drive to be invalidated.
          if (childrenCount <= maxItems) {
            // Builds a filter for this drive's entries in the owning account that do not have
            // augmented permissions; only these rows inherit the drive's capabilities directly.
            AccountRef teamDriveAccount =
                teamDriveStore.accountResolver.getEntryByResource(newResult.editor.account.accountId);
            // Entries of this team drive whose permissions are not augmented.
            SqlWhereClause sqlWhereClause = SqlWhereClause.Join.AND.join(
                EntryTable.Field.ACCOUNT_ID.get()
                    .whereEqualsLong(teamDriveAccount.sqlId),
                new SqlWhereClause[] {
                    EntryTable.Field.TEAM_DRIVE_ID.get()
                        .whereEquals(newResult.editor.resourceSpec.resourceId),
                    EntryTable.Field.HAS_AUGMENTED_PERMISSIONS.get()
                        .whereBoolean(false)});
            // Only columns whose capability changed are written. Since permissionsDifferent is
            // true, at least one put below runs, so the update never carries empty values.
            ContentValues values = new ContentValues();
            if (existingResult.editor.canAddChildren != newResult.editor.canAddChildren) {
              VersionedField field = EntryTable.Field.CAN_ADD_CHILDREN.get();
              field.checkPresent();
              values.put(field.definition.name, Boolean.valueOf(newResult.editor.canAddChildren));
            }
            if (existingResult.editor.canCopy != newResult.editor.canCopy) {
              VersionedField field = EntryTable.Field.CAN_COPY.get();
              field.checkPresent();
              values.put(field.definition.name, Boolean.valueOf(newResult.editor.canCopy));
            }
            if (existingResult.editor.canDownload != newResult.editor.canDownload) {
              VersionedField field = EntryTable.Field.CAN_DOWNLOAD.get();
              field.checkPresent();
              values.put(field.definition.name, Boolean.valueOf(newResult.editor.canDownload));
            }
            if (existingResult.editor.canEdit != newResult.editor.canEdit) {
              VersionedField field = EntryTable.Field.CAN_EDIT.get();
              field.checkPresent();
              values.put(field.definition.name, Boolean.valueOf(newResult.editor.canEdit));
            }
            if (existingResult.editor.canListChildren != newResult.editor.canListChildren) {
              VersionedField field = EntryTable.Field.CAN_LIST_CHIDREN.get();
              field.checkPresent();
              values.put(field.definition.name, Boolean.valueOf(newResult.editor.canListChildren));
            }
            if (existingResult.editor.canPrint != newResult.editor.canPrint) {
              VersionedField field = EntryTable.Field.CAN_PRINT.get();
              field.checkPresent();
              values.put(field.definition.name, Boolean.valueOf(newResult.editor.canPrint));
            }
            // Mirrors the collection mapping above: one canRemoveChildren change updates the
            // delete, trash, move and remove-children columns together.
            if (existingResult.editor.canRemoveChildren != newResult.editor.canRemoveChildren) {
              VersionedField deleteField = EntryTable.Field.CAN_DELETE.get();
              deleteField.checkPresent();
              values.put(deleteField.definition.name, Boolean.valueOf(newResult.editor.canRemoveChildren));
              VersionedField trashField = EntryTable.Field.CAN_TRASH.get();
              trashField.checkPresent();
              values.put(trashField.definition.name, Boolean.valueOf(newResult.editor.canRemoveChildren));
              VersionedField moveField =
                  EntryTable.Field.CAN_MOVE_TEAM_DRIVE_ITEM.get();
              moveField.checkPresent();
              values.put(moveField.definition.name, Boolean.valueOf(newResult.editor.canRemoveChildren));
              VersionedField removeField =
                  EntryTable.Field.CAN_REMOVE_CHILDREN.get();
              removeField.checkPresent();
              values.put(removeField.definition.name, Boolean.valueOf(newResult.editor.canRemoveChildren));
            }
            if (existingResult.editor.canRename != newResult.editor.canRename) {
              VersionedField field = EntryTable.Field.CAN_RENAME.get();
              field.checkPresent();
              values.put(field.definition.name, Boolean.valueOf(newResult.editor.canRename));
            }
            if (existingResult.editor.canShareToAllUsers != newResult.editor.canShareToAllUsers) {
              VersionedField field =
                  EntryTable.Field.CAN_SHARE_TO_ALL_USERS.get();
              field.checkPresent();
              values.put(field.definition.name, Boolean.valueOf(newResult.editor.canShareToAllUsers));
            }
            if (existingResult.editor.canShare != newResult.editor.canShare) {
              VersionedField field = EntryTable.Field.CAN_SHARE.get();
              field.checkPresent();
              values.put(field.definition.name, Boolean.valueOf(newResult.editor.canShare));
            }
            // Writes the changed capability columns into every matching non-augmented child row in
            // one statement.
            teamDriveStore.database.updateRows(
                EntryTable.INSTANCE,
                values,
                sqlWhereClause.expression,
                sqlWhereClause.parameters.toArray(new String[0]));

            // Entries with augmented permissions cannot simply copy the drive's flags, so they are
            // only marked for refresh.
            SqlWhereClause whereForEntries =
                TeamDriveSyncManager.augmentedPermissionsClause(teamDriveAccount, newResult);
            // Cleared so the second update writes only the refresh flag and not the capability
            // columns again.
            values.clear();
            VersionedField needsRefresh = EntryTable.Field.NEEDS_REFRESH.get();
            needsRefresh.checkPresent();
            values.put(needsRefresh.definition.name, Boolean.valueOf(true));
            teamDriveStore.database.updateRows(
                EntryTable.INSTANCE,
                values,
                whereForEntries.expression,
                whereForEntries.parameters.toArray(new String[0]));
          } else {
            // Too many children, or a failed count: the whole drive is marked for a
            // permission-change invalidation instead of row edits.
            teamDriveStore.invalidateTeamDrive(
                account,
                newResult.editor.resourceSpec.resourceId,
                DatabaseTeamDriveEditor.InvalidationState.PERMISSION_CHANGE);
            // Makes the next onFeedUri call process this invalidation.
            hasDeletions = true;
          }
        }
      }
      // Every non-removed entry counts as an insert, whether the record was new or updated.
      syncResult.stats.numInserts++;
    }
    // Removed and updated entries both count toward the total number of entries.
    syncResult.stats.numEntries++;
  }

  @Override
  public void onEntries(List<FeedEntry> entries) {}
}
