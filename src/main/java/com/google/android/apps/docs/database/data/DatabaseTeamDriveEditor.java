/*
 * Holds one row of the TeamDrive table in memory as public fields. fromCursor builds an editor
 * from the cursor's current row, callers change its fields, and fillValues hands every stored
 * field back to the setter column by column when the superclass saves it. The two methods must
 * cover the same columns in the same form: a column read in one but not written in the other
 * silently drops or resets data. InvalidationState and readFlag turn stored numbers back into an
 * enum or booleans, and computeTeamDriveId parses the stored permissions summary on demand.
 */
package com.google.android.apps.docs.database.data;

import android.database.Cursor;

import com.google.android.apps.docs.database.table.TeamDriveTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import unnamed.AbstractJournalOperation;
import unnamed.AccountRef;
import unnamed.ColorSpec;
import unnamed.DatabaseInstance;
import unnamed.FieldValueSetter;

/**
 * One shared drive of an account: a row of the TeamDrive table held in memory. Change the public
 * fields, then {@link #save} writes them.
 */
public final class DatabaseTeamDriveEditor
    extends AbstractJournalOperation<TeamDriveTable, DatabaseInstance> {

  /** Why the drive's local copy must be synced again from the start; NONE when it is current. */
  public enum InvalidationState {
    NONE(0),
    CHANGELOG_OVERFLOW(1),
    PERMISSION_CHANGE(2),
    DELETED(3);

    /** The value kept in the invalidationState column. */
    public final long value;

    InvalidationState(long value) {
      this.value = value;
    }

    /**
     * Maps a stored number back to its state; a null column or a number no state has both give
     * NONE. For example, 2 gives PERMISSION_CHANGE and 7 gives NONE.
     */
    public static InvalidationState fromValue(Long value) {
      if (value != null) {
        for (InvalidationState state : values()) {
          // The Long is unboxed for this comparison, which is why null is ruled out first.
          if (state.value == value) {
            return state;
          }
        }
      }
      return NONE;
    }
  }

  /**
   * Final: fillValues writes account.sqlId as the row's owner, and resourceSpec takes the
   * account's id.
   */
  public final AccountRef account;
  public final ResourceSpec resourceSpec;
  public String name;
  public ColorSpec color;
  public String backgroundImageId;
  public String backgroundImageLink;
  public String themeId;
  /** The drive's root entry. */
  public DatabaseEntrySpec entrySpec;
  /**
   * A new drive starts as NONE, which fillValues stores as 0.
   */
  public InvalidationState invalidationState = InvalidationState.NONE;
  /** The search state version when the drive's sync started; null until it starts. */
  public Long searchStateVersion;
  /** The largest change id applied from the drive's change log; null before the first sync. */
  public Long largestChangeId;
  public Long lastSyncTime;
  /** When the drive's metadata was last written. */
  public Long lastUpdateTime;
  public Long lastAccessedTime;

  /**
   * Each permission below is its own integer column; fromCursor reads it with readFlag, and
   * fillValues writes it with putBoolean.
   */
  public boolean canAddChildren;
  public boolean canChangeTeamDriveBackground;
  public boolean canComment;
  public boolean canCopy;
  public boolean canDeleteTeamDrive;
  public boolean canDownload;
  public boolean canEdit;
  public boolean canListChildren;
  public boolean canManageMembers;
  public boolean canPrint;
  public boolean canReadRevisions;
  public boolean canRemoveChildren;
  public boolean canRename;
  public boolean canRenameTeamDrive;
  public boolean canShare;
  public boolean canShareToAllUsers;
  public boolean domainUsersOnly;
  public boolean teamMembersOnly;

  /**
   * The member count, read from {@link #teamDriveIdSource} on first use; negative until then.
   */
  public int teamDriveId = -1;
  /** The drive's permissions summary as the sync read it (JSON text holding memberCount). */
  public String teamDriveIdSource;
  /** Extra text shown after the member count in the team drive list, unless hidden. */
  public String extraInfo;
  public boolean hideExtraInfo;

  /**
   * A null account or resource id throws NullPointerException, so fromCursor fails on a row whose
   * TEAM_DRIVE_ID column is null.
   */
  public DatabaseTeamDriveEditor(DatabaseInstance database, AccountRef account, String resourceId) {
    super(database, TeamDriveTable.INSTANCE,
        com.google.android.apps.docs.doclist.contentprovider.DocListProvider.ContentUri.TEAM_DRIVES.uri);
    if (account == null || resourceId == null) {
      throw new NullPointerException();
    }
    this.account = account;
    this.resourceSpec = new ResourceSpec(account.accountId, resourceId);
  }

  /** Reads the row at the cursor's position, a drive of the given account. */
  public static DatabaseTeamDriveEditor fromCursor(
      DatabaseInstance database, AccountRef account, Cursor cursor) {
    // The resource id is read first because the constructor needs it. Every other field is
    // assigned after construction.
    DatabaseTeamDriveEditor editor = new DatabaseTeamDriveEditor(
        database, account, TeamDriveTable.Field.TEAM_DRIVE_ID.get().readString(cursor));
    // The row id comes from the table's id column, so a later save writes to this row and does not
    // insert a new one.
    editor.setSqlId(
        cursor.getLong(cursor.getColumnIndexOrThrow(TeamDriveTable.INSTANCE.getIdColumnName())));
    editor.name = TeamDriveTable.Field.NAME.get().readString(cursor);
    String rgb = TeamDriveTable.Field.COLOR.get().readString(cursor);
    // A null color column stays null; otherwise the stored rgb text becomes a ColorSpec, the same
    // text that fillValues writes back from rgbColor.
    editor.color = rgb == null ? null : new ColorSpec(rgb);
    editor.backgroundImageId = TeamDriveTable.Field.BACKGROUND_IMAGE_ID.get().readString(cursor);
    editor.backgroundImageLink = TeamDriveTable.Field.BACKGROUND_IMAGE_LINK.get().readString(cursor);
    editor.themeId = TeamDriveTable.Field.THEME_ID.get().readString(cursor);
    Long entryId = TeamDriveTable.Field.ENTRY_ID.get().readLong(cursor);
    // The entry spec is rebuilt from the account's id and the stored ENTRY_ID; a null column
    // leaves entrySpec null.
    editor.entrySpec = entryId == null ? null : new DatabaseEntrySpec(account.accountId, entryId);
    editor.invalidationState = InvalidationState.fromValue(
        TeamDriveTable.Field.INVALIDATION_STATE.get().readLong(cursor));
    // searchStateVersion lives in the START_SYNC_SEQUENCE_NUMBER column; fillValues writes it back
    // to that same column.
    editor.searchStateVersion = TeamDriveTable.Field.START_SYNC_SEQUENCE_NUMBER.get().readLong(cursor);
    editor.largestChangeId = TeamDriveTable.Field.LARGEST_CHANGE_ID.get().readLong(cursor);
    editor.lastSyncTime = TeamDriveTable.Field.LAST_SYNC_TIME.get().readLong(cursor);
    editor.lastUpdateTime = TeamDriveTable.Field.LAST_UPDATE_TIME.get().readLong(cursor);
    editor.lastAccessedTime = TeamDriveTable.Field.LAST_ACCESSED_TIME.get().readLong(cursor);
    editor.canAddChildren = readFlag(TeamDriveTable.Field.CAN_ADD_CHILDREN, cursor);
    editor.canChangeTeamDriveBackground =
        readFlag(TeamDriveTable.Field.CAN_CHANGE_TEAM_DRIVE_BACKGROUND, cursor);
    editor.canComment = readFlag(TeamDriveTable.Field.CAN_COMMENT, cursor);
    editor.canCopy = readFlag(TeamDriveTable.Field.CAN_COPY, cursor);
    editor.canDeleteTeamDrive = readFlag(TeamDriveTable.Field.CAN_DELETE_TEAM_DRIVE, cursor);
    editor.canDownload = readFlag(TeamDriveTable.Field.CAN_DOWNLOAD, cursor);
    editor.canEdit = readFlag(TeamDriveTable.Field.CAN_EDIT, cursor);
    editor.canListChildren = readFlag(TeamDriveTable.Field.CAN_LIST_CHILDREN, cursor);
    editor.canManageMembers = readFlag(TeamDriveTable.Field.CAN_MANAGE_MEMBERS, cursor);
    editor.canPrint = readFlag(TeamDriveTable.Field.CAN_PRINT, cursor);
    editor.canReadRevisions = readFlag(TeamDriveTable.Field.CAN_READ_REVISIONS, cursor);
    editor.canRemoveChildren = readFlag(TeamDriveTable.Field.CAN_REMOVE_CHILDREN, cursor);
    editor.canRename = readFlag(TeamDriveTable.Field.CAN_RENAME, cursor);
    editor.canRenameTeamDrive = readFlag(TeamDriveTable.Field.CAN_RENAME_TEAM_DRIVE, cursor);
    editor.canShare = readFlag(TeamDriveTable.Field.CAN_SHARE, cursor);
    editor.canShareToAllUsers = readFlag(TeamDriveTable.Field.CAN_SHARE_TO_ALL_USERS, cursor);
    editor.domainUsersOnly = readFlag(TeamDriveTable.Field.DOMAIN_USERS_ONLY, cursor);
    editor.teamMembersOnly = readFlag(TeamDriveTable.Field.TEAM_MEMBERS_ONLY, cursor);
    // Only the raw summary text is loaded. teamDriveId stays -1, and extraInfo and hideExtraInfo
    // keep their defaults, because fillValues stores none of those three.
    editor.teamDriveIdSource = TeamDriveTable.Field.PERMISSIONS_SUMMARY.get().readString(cursor);
    return editor;
  }

  /**
   * A null column and 0 both read as false; any other number, such as 1 or -1, reads as true.
   */
  private static boolean readFlag(TeamDriveTable.Field field, Cursor cursor) {
    Long value = field.get().readLong(cursor);
    return value != null && value != 0;
  }

  /** The member count of a permissions summary; 0 when it names none. */
  public static int computeTeamDriveId(String source) {
    // optInt gives 0 when memberCount is absent or not a number. For example, {"memberCount":5}
    // gives 5 and {} gives 0.
    try {
      return new org.json.JSONObject(source).optInt("memberCount");
    } catch (org.json.JSONException e) {
      // Text that is not a JSON object is reported as IllegalArgumentException, keeping the
      // JSONException as its cause.
      throw new IllegalArgumentException("Not a permissions summary: " + source, e);
    }
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putLong(TeamDriveTable.Field.ACCOUNT_ID, account.sqlId);
    // The resource id is the one given at construction and cannot change, so a saved row always
    // keeps the drive it was read as.
    setter.putString(TeamDriveTable.Field.TEAM_DRIVE_ID, resourceSpec.resourceId);
    setter.putString(TeamDriveTable.Field.NAME, name);
    // Only the color's rgb text is stored, which is what fromCursor turns back into a ColorSpec.
    setter.putString(TeamDriveTable.Field.COLOR, color == null ? null : color.rgbColor);
    setter.putString(TeamDriveTable.Field.BACKGROUND_IMAGE_ID, backgroundImageId);
    setter.putString(TeamDriveTable.Field.BACKGROUND_IMAGE_LINK, backgroundImageLink);
    setter.putString(TeamDriveTable.Field.THEME_ID, themeId);
    // Stores only the root entry's row id; fromCursor pairs it with the account's id again.
    setter.putLong(TeamDriveTable.Field.ENTRY_ID, entrySpec == null ? null : entrySpec.sqlId);
    // Stores the state's number, not its name; fromValue maps that number back.
    setter.putLong(TeamDriveTable.Field.INVALIDATION_STATE, invalidationState.value);
    // Nullable Long fields are passed through as they are, so a field that was never set goes to
    // the setter as null rather than 0.
    setter.putLong(TeamDriveTable.Field.START_SYNC_SEQUENCE_NUMBER, searchStateVersion);
    setter.putLong(TeamDriveTable.Field.LARGEST_CHANGE_ID, largestChangeId);
    setter.putLong(TeamDriveTable.Field.LAST_SYNC_TIME, lastSyncTime);
    setter.putLong(TeamDriveTable.Field.LAST_UPDATE_TIME, lastUpdateTime);
    setter.putLong(TeamDriveTable.Field.LAST_ACCESSED_TIME, lastAccessedTime);
    setter.putBoolean(TeamDriveTable.Field.CAN_ADD_CHILDREN, canAddChildren);
    setter.putBoolean(TeamDriveTable.Field.CAN_CHANGE_TEAM_DRIVE_BACKGROUND, canChangeTeamDriveBackground);
    setter.putBoolean(TeamDriveTable.Field.CAN_COMMENT, canComment);
    setter.putBoolean(TeamDriveTable.Field.CAN_COPY, canCopy);
    setter.putBoolean(TeamDriveTable.Field.CAN_DELETE_TEAM_DRIVE, canDeleteTeamDrive);
    setter.putBoolean(TeamDriveTable.Field.CAN_DOWNLOAD, canDownload);
    setter.putBoolean(TeamDriveTable.Field.CAN_EDIT, canEdit);
    setter.putBoolean(TeamDriveTable.Field.CAN_LIST_CHILDREN, canListChildren);
    setter.putBoolean(TeamDriveTable.Field.CAN_MANAGE_MEMBERS, canManageMembers);
    setter.putBoolean(TeamDriveTable.Field.CAN_PRINT, canPrint);
    setter.putBoolean(TeamDriveTable.Field.CAN_READ_REVISIONS, canReadRevisions);
    setter.putBoolean(TeamDriveTable.Field.CAN_REMOVE_CHILDREN, canRemoveChildren);
    setter.putBoolean(TeamDriveTable.Field.CAN_RENAME, canRename);
    setter.putBoolean(TeamDriveTable.Field.CAN_RENAME_TEAM_DRIVE, canRenameTeamDrive);
    setter.putBoolean(TeamDriveTable.Field.CAN_SHARE, canShare);
    setter.putBoolean(TeamDriveTable.Field.CAN_SHARE_TO_ALL_USERS, canShareToAllUsers);
    setter.putBoolean(TeamDriveTable.Field.DOMAIN_USERS_ONLY, domainUsersOnly);
    setter.putBoolean(TeamDriveTable.Field.TEAM_MEMBERS_ONLY, teamMembersOnly);
    // Only the summary text is saved; teamDriveId, extraInfo and hideExtraInfo are not written.
    setter.putString(TeamDriveTable.Field.PERMISSIONS_SUMMARY, teamDriveIdSource);
  }

  @Override
  public String toString() {
    // sqlId comes from the superclass and is the row id that fromCursor set; the drive's name and
    // flags are left out of this text.
    return "TeamDrive[" + sqlId + ", " + resourceSpec.resourceId + "]";
  }
}
