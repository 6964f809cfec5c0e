/*
 * Holds every column of one entry row as mutable fields, fills them from a cursor or from
 * constructor arguments, and writes them back as column values in fillValues. A generated resource
 * id marks the entry local-only, a given id does not, and a cursor restores the stored flag and
 * row id. save opens a transaction, takes a fresh sequence number, derives recency time and reason
 * when none is set, calls the superclass save and then the subclass hook finishSave. delete
 * records the entry, removes the row and calls prepareForSave. setTitle and setNumericTitle each
 * set title and normalizedTitle together.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.database.data.RecencyReason;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.DeletedForeverState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ThumbnailStatus;
import com.google.android.apps.docs.entry.TrashState;

import java.util.Date;
import java.util.Locale;

/**
 * An entry that holds its data and knows how to write itself to the database.
 * 
 * The subtypes of this class are referred to as "editors".
 */
public abstract class AbstractDatabaseEntry extends AbstractJournalOperation<EntryTable, AccountDatabase>
    implements EntryHolder, Cloneable {

  /**
   * Supplies the ACCOUNT_ID column, the account id in getEntrySpec and the name that save compares
   * with owner.
   */
  public final AccountRef account;

  public String folderColor = "";

  /**
   * The title with digit runs padded so that numeric and alphabetic ordering interleave.
   */
  public String normalizedTitle = "";

  /**
   * A NULL column read from a cursor becomes 0.
   */
  public long versionNumber = 0;

  public boolean usesShinyContentManager = false;

  /**
   * Nullable; a null value is passed to putBoolean unchanged, just as a NULL column is read back
   * as null.
   */
  public Boolean hasAugmentedPermissions;
  /**
   * The seed of the database's thread state when this object was built, or -1 without a database;
   * save compares it with the current seed for rows that already have an id, only when
   * PARANOID_CHECKS is enabled.
   */
  private long creationAccountId;

  /**
   * Whether the entry object needs to be refreshed with its underlying data.
   */
  public boolean needsRefresh;

  //////////////////////////////////////////////////////////////////////////////
  //
  // Properties mapped in the database
  //
  //////////////////////////////////////////////////////////////////////////////
  public String resourceId;
  public String title = "";
  public String metadataEtag = null;
  /**
   * Starts null, but fillValues throws NullPointerException on a null owner, so a new editor must
   * set it before saving; save also compares it with the account name to pick CREATED_BY_ME.
   */
  public String owner = null;
  public Date creationTime = new Date(0);
  public Date lastModifiedTime = new Date(0);
  /**
   * Null means no open time; it is written as a NULL column.
   */
  public Date lastOpenedTime = null;
  public String mimeType = null;
  public String teamDriveId = null;
  public boolean subscribed = true;
  /**
   * Filled with a generated value by the first fillValues call if still null, and then kept so
   * later saves write the same id.
   */
  public String localId;

  public String exportMimeType = null;
  /**
   * True only for entries built with a generated id; setResourceId clears it, and while set,
   * toString and the root check in fillValues ignore resourceId.
   */
  public boolean localOnly = false;
  public boolean starred = false;
  public boolean shared = false;

  /**
   * Replaced by the database's next sequence number on every save, and put back to its earlier
   * value if the save throws.
   */
  public Long sequenceNumber;
  /**
   * Holds the SQL value of a RecencyReason, not the enum itself.
   */
  public Long recencyReason;
  /**
   * When null at save time, save derives it together with recencyReason from the creation,
   * modified-by-me and opened times.
   */
  public Long recencyTime;
  public Long modifiedByMeTime;

  public boolean machineRoot = false;

  public boolean arbitrarySyncFolder = false;
  public boolean pinned = false;

  /**
   * The last time that the {@link #pinned} field was updated.
   */
  public Date lastPinnedStateChangeTime = new Date(0);

  /**
   * The last time that this entry's offline content was updated.
   */
  public Date lastOfflineContentUpdateTime = new Date(0);

  public boolean placeHolder = false;

  public boolean downloadRestricted;

  public TrashState trashState = TrashState.UNTRASHED;
  public DeletedForeverState deletedForeverState = DeletedForeverState.NOT_DELETED;

  public PlusMediaAttribute plusMediaAttribute = PlusMediaAttribute.NOT_PLUS_MEDIA_ITEM;
  public boolean fromChangeLogFeed;

  /**
   * Must be non-null when fillValues runs, which otherwise throws NullPointerException.
   */
  public String lastModifierAccountAlias;
  public String lastModifierAccountName;
  public String sharedWithMeAccountName;

  /**
   * These nullable flags keep a NULL column as null through the cursor constructor and fillValues.
   */
  public Boolean canAddChildren;
  public Boolean canComment;
  public Boolean canCopy;
  public Boolean canDelete;
  public Boolean canDownload;
  /**
   * Primitive, so the cursor constructor unboxes the CAN_EDIT value and that column must not be
   * NULL.
   */
  public boolean canEdit;
  public Boolean canListChildren;
  public Boolean canMoveTeamDriveItem;
  public Boolean canPrint;
  public Boolean canReadTeamDrive;
  public Boolean canRemoveChildren;
  public Boolean canRename;
  public Boolean canShare;
  public Boolean canTrash;

  public Long sharedWithMeTime;

  /** Storage the entry uses; only a document row has it, so it stays null for a folder. */
  public Long quotaBytes;

  public ThumbnailStatus thumbnailStatus = ThumbnailStatus.UNKNOWN;

  /**
   * Builds an editor for a new entry that gets a generated resource id and starts local-only.
   */
  protected AbstractDatabaseEntry(AccountDatabase database, AccountRef account,
      String mimeType, AccountScoped accountScoped) {
    this(database, account, mimeType, generateResourceId(accountScoped), true);
  }

  /**
   * Takes a unique id from a temporary row that is saved and then persisted again.
   */
  private static String generateResourceId(AccountScoped accountScoped) {
    // A throwaway row is saved only to obtain a fresh sqlId and deleted again; with sqlId 42 the
    // result is "generated-android-213.42".
    UniqueIdNullRow generator = new UniqueIdNullRow(accountScoped.account);
    generator.save();
    long id = generator.sqlId;
    generator.delete();
    return "generated-android-213." + id;
  }

  /**
   * Creates an editor for an entry with the given resource ID.
   */
  protected AbstractDatabaseEntry(AccountDatabase db, AccountRef account, String mimeType, String resourceId) {
    // Builds an editor for an entry whose resource id is already known, so it is not local-only.
    this(db, account, mimeType, resourceId, false);
  }

  protected AbstractDatabaseEntry(AccountDatabase db, AccountRef account,
      String mimeType, String resourceId, boolean localOnly) {

    super(db, EntryTable.INSTANCE, null);

    this.resourceId = resourceId;
    this.localOnly = localOnly;
    this.account = account;
    this.mimeType = mimeType;

    // Without a database the seed cannot be read, so -1 is kept instead.
    if (db != null) {
      creationAccountId = db.threadState.get().seed;
    } else {
      creationAccountId = -1;
    }
  }

  /**
   * Called by delete after the row is removed, inside the same transaction.
   */
  protected abstract void prepareForSave(AccountDatabase db);

  /**
   * Called by save with the row id right after the superclass save, before the transaction is
   * marked successful.
   */
  protected abstract void finishSave(AccountDatabase db, long rowId);

  /**
   * Creates an editor from a cursor pointing to an entry row.
   * 
   * @param db
   *          database to which this entry will eventually be written.
   * @param account
   *          account of the entry.
   */
  protected AbstractDatabaseEntry(AccountDatabase db, AccountRef account, Cursor cursor) {
    // The mime type, resource id and local-only flag go through the shared constructor first;
    // every other field is then overwritten from the same cursor row.
    this(
        db,
        account,
        EntryTable.Field.MIME_TYPE.get().readString(cursor),
        EntryTable.Field.RESOURCE_ID.get().readString(cursor),
        EntryTable.Field.IS_LOCAL_ONLY.get().readLong(cursor) != 0);

    // A NULL id column is passed on as a null id rather than read as 0.
    int creationAccountIdColumn = cursor.getColumnIndexOrThrow(EntryTable.INSTANCE.getIdColumnName());
    Long creationId = (cursor.isNull(creationAccountIdColumn)) ? null : cursor.getLong(creationAccountIdColumn);
    setSqlId(creationId);

    this.exportMimeType = EntryTable.Field.EXPORT_MIME_TYPE.get().readString(cursor);

    this.teamDriveId = EntryTable.Field.TEAM_DRIVE_ID.get().readString(cursor);
    this.subscribed = toBoolean(EntryTable.Field.SUBSCRIBED.get().readLong(cursor));

    this.mimeType = EntryTable.Field.MIME_TYPE.get().readString(cursor);

    String rawTitle = EntryTable.Field.TITLE.get().readString(cursor);
    String normalizedTitle = EntryTable.Field.NUMERIC_NORMALIZED_TITLE.get().readString(cursor);
    title = rawTitle;
    this.normalizedTitle = normalizedTitle;

    this.creationTime = new Date(EntryTable.Field.CREATION_TIME.get().readLong(cursor));
    this.lastModifierAccountAlias = EntryTable.Field.LAST_MODIFIER_ACCOUNT_ALIAS.get().readString(
        cursor);
    this.lastModifierAccountName = EntryTable.Field.LAST_MODIFIER_ACCOUNT_NAME.get().readString(
        cursor);
    this.lastModifiedTime = new Date(EntryTable.Field.LAST_MODIFIED_TIME.get().readLong(cursor));

    // A NULL open time leaves lastOpenedTime at its null default.
    Long lastOpenedTime = EntryTable.Field.LAST_OPENED_TIME.get().readLong(cursor);
    if (lastOpenedTime != null) {
      this.lastOpenedTime = new Date(lastOpenedTime);
    }

    Long recencyTime = EntryTable.Field.RECENCY_TIME.get().readLong(cursor);
    this.recencyTime = recencyTime;
    Long recencyReasonId = EntryTable.Field.RECENCY_REASON.get().readLong(cursor);

    RecencyReason recencyReason;
    // A NULL or zero reason falls back to MODIFIED with a warning, and a value that fromSqlValue
    // does not know also falls back to MODIFIED, without a warning.
    if (recencyReasonId == null || recencyReasonId == 0) {
      // The warning is written only when LogConfig.level is at most 5.
      if (5 >= LogConfig.level) {
        Log.w("DatabaseEntryEditor",
            String.format(Locale.US, "Unexpected recencyReasonId=%s. Will recover", recencyReasonId));
      }
      recencyReason = RecencyReason.MODIFIED;
    }
    else {
      recencyReason = RecencyReason.fromSqlValue(recencyReasonId);
      if (recencyReason == null) {
        recencyReason = RecencyReason.MODIFIED;
      }
    }
    this.recencyReason = recencyReason.sqlValue;
    this.sharedWithMeTime = EntryTable.Field.SHARED_WITH_ME_TIME.get().readLong(cursor);

    this.sharedWithMeAccountName = EntryTable.Field.SHARED_WITH_ME_ACCOUNT_NAME.get().readString(cursor);

    this.modifiedByMeTime = EntryTable.Field.MODIFIED_BY_ME_TIME.get().readLong(cursor);
    this.metadataEtag = EntryTable.Field.METADATA_ETAG.get().readString(cursor);
    this.owner = EntryTable.Field.OWNER.get().readString(cursor);
    this.starred = toBoolean(EntryTable.Field.STARRED.get().readLong(cursor));
    this.shared = toBoolean(EntryTable.Field.SHARED.get().readLong(cursor));
    // Both columns are unboxed, so they must be non-null and must match an enum value, or the
    // setters throw IllegalArgumentException.
    setTrashState(EntryTable.Field.TRASHED.get().readLong(cursor).longValue());
    setDeletedForeverState(EntryTable.Field.DELETED_FOREVER.get().readLong(cursor).longValue());

    Long plusMediaAttribute = EntryTable.Field.PLUS_MEDIA_ATTRIBUTE.get().readLong(cursor);
    // A NULL attribute is read as 0 before the enum lookup.
    this.plusMediaAttribute = PlusMediaAttribute.fromValue((plusMediaAttribute == null)
        ? 0 : plusMediaAttribute.intValue());

    this.machineRoot = toBoolean(EntryTable.Field.IS_MACHINE_ROOT.get().readLong(cursor));
    this.arbitrarySyncFolder = toBoolean(EntryTable.Field.IS_ARBITRARY_SYNC_FOLDER.get().readLong(cursor));

    long pinnedTime = EntryTable.Field.LAST_PINNED_STATE_CHANGE_TIME.get().readLong(cursor);
    Boolean pinned = toBoolean(EntryTable.Field.PINNED.get().readLong(cursor));
    TimedFlag pinnedState = new TimedFlag(pinned, new Date(pinnedTime));
    this.pinned = pinnedState.enabled;
    this.lastPinnedStateChangeTime = new Date(pinnedState.date.getTime());
    this.lastOfflineContentUpdateTime = new Date(
        EntryTable.Field.LAST_OFFLINE_CONTENT_UPDATE_TIME.get().readLong(cursor));

    Boolean inChangeLogFeed = toBoolean(EntryTable.Field.IS_FROM_CHANGE_LOG_FEED.get().readLong(cursor));
    this.fromChangeLogFeed = inChangeLogFeed;

    Boolean canAddChildren = toBoolean(EntryTable.Field.CAN_ADD_CHILDREN.get().readLong(cursor));
    this.canAddChildren = canAddChildren;

    Boolean canComment = toBoolean(EntryTable.Field.CAN_COMMENT.get().readLong(cursor));
    this.canComment = canComment;

    Boolean canCopy = toBoolean(EntryTable.Field.CAN_COPY.get().readLong(cursor));
    this.canCopy = canCopy;

    Boolean canDelete = toBoolean(EntryTable.Field.CAN_DELETE.get().readLong(cursor));
    this.canDelete = canDelete;

    Boolean canDownload = toBoolean(EntryTable.Field.CAN_DOWNLOAD.get().readLong(cursor));
    this.canDownload = canDownload;

    Boolean canEdit = toBoolean(EntryTable.Field.CAN_EDIT.get().readLong(cursor));
    this.canEdit = canEdit;

    Boolean canListChidren = toBoolean(EntryTable.Field.CAN_LIST_CHIDREN.get().readLong(cursor));
    this.canListChildren = canListChidren;

    Boolean canMoveTeamDriveItem = toBoolean(EntryTable.Field.CAN_MOVE_TEAM_DRIVE_ITEM.get().readLong(
        cursor));
    this.canMoveTeamDriveItem = canMoveTeamDriveItem;

    Boolean canPrint = toBoolean(EntryTable.Field.CAN_PRINT.get().readLong(cursor));
    this.canPrint = canPrint;

    Boolean canReadTeamDrive = toBoolean(EntryTable.Field.CAN_READ_TEAM_DRIVE.get().readLong(cursor));
    this.canReadTeamDrive = canReadTeamDrive;

    Boolean canRemoveChildren = toBoolean(EntryTable.Field.CAN_REMOVE_CHILDREN.get().readLong(cursor));
    this.canRemoveChildren = canRemoveChildren;

    Boolean canRename = toBoolean(EntryTable.Field.CAN_RENAME.get().readLong(cursor));
    this.canRename = canRename;

    Boolean canShare = toBoolean(EntryTable.Field.CAN_SHARE.get().readLong(cursor));
    this.canShare = canShare;

    Boolean canTrash = toBoolean(EntryTable.Field.CAN_TRASH.get().readLong(cursor));
    this.canTrash = canTrash;

    boolean placeHolder = toBoolean(EntryTable.Field.IS_PLACE_HOLDER.get().readLong(cursor));
    this.placeHolder = placeHolder;
    // The three marker strings keep alias and owner non-null, which fillValues requires on the
    // next save of a placeholder row.
    if (placeHolder) {
      this.lastModifierAccountAlias = "unknown_as_place_holder";
      this.metadataEtag = "unknown_as_place_holder";
      this.owner = "unknown_as_place_holder";
    }

    Long sn = EntryTable.Field.SEQUENCE_NUMBER.get().readLong(cursor);
    // A NULL sequence number becomes 0.
    this.sequenceNumber = (sn == null) ? 0 : sn;

    Long thumbnailStatus = EntryTable.Field.THUMBNAIL_STATUS.get().readLong(cursor);
    this.thumbnailStatus = ThumbnailStatus.fromSqlValue(thumbnailStatus);

    Boolean downloadRestricted = toBoolean(EntryTable.Field.IS_DOWNLOAD_RESTRICTED.get().readLong(
        cursor));
    // A NULL column counts as not restricted.
    this.downloadRestricted = (downloadRestricted == null) ? false : downloadRestricted;

    this.folderColor = EntryTable.Field.FOLDER_COLOR.get().readString(cursor);

    Long versionNumber = EntryTable.Field.VERSION_NUMBER.get().readLong(cursor);
    this.versionNumber = (versionNumber == null) ? 0 : versionNumber;

    this.usesShinyContentManager = toBoolean(EntryTable.Field.USES_SHINY_CONTENT_MANAGER.get().readLong(
        cursor));

    this.hasAugmentedPermissions = toBoolean(EntryTable.Field.HAS_AUGMENTED_PERMISSIONS.get().readLong(
        cursor));

    this.needsRefresh = toBoolean(EntryTable.Field.NEEDS_REFRESH.get().readLong(cursor));

    this.localId = EntryTable.Field.LOCAL_ID.get().readString(cursor);
  }

  /**
   * Converts a nullable SQL integer flag to a nullable boolean.
   */
  private static Boolean toBoolean(Long value) {
    // Any non-zero value is true: 1 and 2 both give true, 0 gives false, and null stays null.
    return (value == null) ? null : value != 0;
  }

  /**
   * Matches the stored value against each TrashState's sqlValue and throws if none matches.
   */
  private final void setTrashState(long sqlValue) {
    for (TrashState state : TrashState.values()) {
      if (state.sqlValue == sqlValue) {
        this.trashState = state;
        return;
      }
    }
    throw new IllegalArgumentException("Unaccepted TrashState sql value " + sqlValue);
  }

  /**
   * Same lookup as setTrashState, applied to DeletedForeverState.
   */
  private final void setDeletedForeverState(long sqlValue) {
    for (DeletedForeverState state : DeletedForeverState.values()) {
      if (state.sqlValue == sqlValue) {
        this.deletedForeverState = state;
        return;
      }
    }
    throw new IllegalArgumentException("Unaccepted DeletedForeverState sql value " + sqlValue);
  }

  /**
   * A null id throws NullPointerException; a different id is accepted only while local-only. A
   * local-only entry can take "abc", which also clears localOnly, so a later call with "xyz"
   * throws IllegalStateException while "abc" again passes.
   */
  public AbstractDatabaseEntry setResourceId(String resourceId) {
    if (resourceId == null) {
      throw new NullPointerException();
    }
    boolean okIfBeingSet = (localOnly || resourceId.equals(this.resourceId));
    if (!okIfBeingSet) {
      throw new IllegalStateException();
    }
    localOnly = false;
    this.resourceId = resourceId;
    return this;
  }

  @Override
  protected final void fillValues(FieldValueSetter values) {
    // These three fields must be set, or no values are filled.
    if (title == null) {
      throw new NullPointerException();
    }
    if (lastModifierAccountAlias == null) {
      throw new NullPointerException();
    }
    if (owner == null) {
      throw new NullPointerException();
    }
    String scrubbedTitle = title;
    values.putString(EntryTable.Field.TITLE, scrubbedTitle);
    // Falls back to the raw title when normalizedTitle is null, as setNumericTitle leaves it for a
    // title without digits.
    String normalizedTitle = (this.normalizedTitle != null) ? this.normalizedTitle : scrubbedTitle;
    if (normalizedTitle != null) {
      values.putString(EntryTable.Field.NUMERIC_NORMALIZED_TITLE,
          (this.normalizedTitle != null) ? this.normalizedTitle : scrubbedTitle);
    }
    else {
      values.putNull(EntryTable.Field.NUMERIC_NORMALIZED_TITLE);
    }
    values.putString(EntryTable.Field.METADATA_ETAG, metadataEtag);

    values.putString(EntryTable.Field.RESOURCE_ID, resourceId);
    values.putInt(EntryTable.Field.IS_LOCAL_ONLY, (localOnly) ? 1 : 0);
    values.putInt(EntryTable.Field.STARRED, (starred) ? 1 : 0);
    values.putInt(EntryTable.Field.SHARED, (shared) ? 1 : 0);
    values.putLong(EntryTable.Field.TRASHED, trashState.sqlValue);
    values.putLong(EntryTable.Field.DELETED_FOREVER, deletedForeverState.sqlValue);
    values.putInt(EntryTable.Field.IS_MACHINE_ROOT, (machineRoot) ? 1 : 0);
    values.putInt(EntryTable.Field.IS_ARBITRARY_SYNC_FOLDER, (arbitrarySyncFolder) ? 1 : 0);
    values.putInt(EntryTable.Field.PINNED, (pinned) ? 1 : 0);
    values.putLong(EntryTable.Field.LAST_PINNED_STATE_CHANGE_TIME,
        lastPinnedStateChangeTime.getTime());
    values.putLong(EntryTable.Field.LAST_OFFLINE_CONTENT_UPDATE_TIME,
        lastOfflineContentUpdateTime.getTime());

    values.putInt(EntryTable.Field.IS_FROM_CHANGE_LOG_FEED, (fromChangeLogFeed) ? 1 : 0);
    values.putString(EntryTable.Field.LAST_MODIFIER_ACCOUNT_ALIAS, lastModifierAccountAlias);
    values.putString(EntryTable.Field.LAST_MODIFIER_ACCOUNT_NAME, lastModifierAccountName);

    values.putBoolean(EntryTable.Field.CAN_ADD_CHILDREN, canAddChildren);
    values.putBoolean(EntryTable.Field.CAN_COMMENT, canComment);
    values.putBoolean(EntryTable.Field.CAN_COPY, canCopy);
    values.putBoolean(EntryTable.Field.CAN_DELETE, canDelete);
    values.putBoolean(EntryTable.Field.CAN_DOWNLOAD, canDownload);
    // The root is always stored as editable.
    values.putBoolean(EntryTable.Field.CAN_EDIT, canEdit || "root".equals(localOnly ? null : resourceId));
    values.putBoolean(EntryTable.Field.CAN_LIST_CHIDREN, canListChildren);
    values.putBoolean(EntryTable.Field.CAN_MOVE_TEAM_DRIVE_ITEM, canMoveTeamDriveItem);
    values.putBoolean(EntryTable.Field.CAN_PRINT, canPrint);
    values.putBoolean(EntryTable.Field.CAN_READ_TEAM_DRIVE, canReadTeamDrive);
    values.putBoolean(EntryTable.Field.CAN_REMOVE_CHILDREN, canRemoveChildren);
    values.putBoolean(EntryTable.Field.CAN_RENAME, canRename);
    values.putBoolean(EntryTable.Field.CAN_SHARE, canShare);
    values.putBoolean(EntryTable.Field.CAN_TRASH, canTrash);
    values.putInt(EntryTable.Field.IS_PLACE_HOLDER, (placeHolder) ? 1 : 0);

    values.putLong(EntryTable.Field.CREATION_TIME, creationTime.getTime());
    values.putLong(EntryTable.Field.LAST_MODIFIED_TIME, lastModifiedTime.getTime());
    // A missing open time is stored as NULL instead of 0.
    values.putLong(EntryTable.Field.LAST_OPENED_TIME, (lastOpenedTime != null) ? lastOpenedTime.getTime() : null);
    values.putLong(EntryTable.Field.RECENCY_TIME, recencyTime);
    // A null reason is stored as MODIFIED's SQL value.
    values.putLong(
        EntryTable.Field.RECENCY_REASON,
        (recencyReason == null) ? RecencyReason.MODIFIED.sqlValue : recencyReason);
    values.putLong(EntryTable.Field.SHARED_WITH_ME_TIME, sharedWithMeTime);
    values.putString(EntryTable.Field.SHARED_WITH_ME_ACCOUNT_NAME, sharedWithMeAccountName);
    values.putLong(EntryTable.Field.MODIFIED_BY_ME_TIME, modifiedByMeTime);
    values.putString(EntryTable.Field.OWNER, owner);
    values.putLong(EntryTable.Field.ACCOUNT_ID, account.sqlId);
    values.putString(EntryTable.Field.KIND, GoogleDocMimeTypes.fromMimeType(mimeType));
    values.putString(EntryTable.Field.EXPORT_MIME_TYPE, exportMimeType);
    values.putString(EntryTable.Field.MIME_TYPE, mimeType);
    values.putString(EntryTable.Field.TEAM_DRIVE_ID, teamDriveId);
    values.putBoolean(EntryTable.Field.SUBSCRIBED, subscribed);
    values.putLong(EntryTable.Field.SEQUENCE_NUMBER, sequenceNumber);
    values.putLong(EntryTable.Field.THUMBNAIL_STATUS, thumbnailStatus.sqlValue);
    values.putLong(EntryTable.Field.PLUS_MEDIA_ATTRIBUTE, plusMediaAttribute.sqlValue);
    values.putInt(EntryTable.Field.IS_DOWNLOAD_RESTRICTED, (downloadRestricted) ? 1 : 0);

    values.putString(EntryTable.Field.FOLDER_COLOR, folderColor);
    values.putLong(EntryTable.Field.VERSION_NUMBER, versionNumber);
    values.putInt(EntryTable.Field.USES_SHINY_CONTENT_MANAGER,
        (usesShinyContentManager) ? 1 : 0);
    values.putBoolean(EntryTable.Field.HAS_AUGMENTED_PERMISSIONS, hasAugmentedPermissions);
    values.putBoolean(EntryTable.Field.NEEDS_REFRESH, needsRefresh);

    // The generated id is kept in the field, so the row and this object agree after the save.
    if (localId == null) {
      localId = LocalSpec.generate().localId;

    }
    values.putString(EntryTable.Field.LOCAL_ID, localId);
  }

  /**
   * @see Object#clone
   */
  protected AbstractDatabaseEntry copy() throws CloneNotSupportedException {
    // Object.clone copies fields shallowly, so both copies share the same Date objects and account
    // reference.
    return (AbstractDatabaseEntry) super.clone();
  }

  /**
   * Returns this for chaining; a null title is kept as null.
   */
  public final AbstractDatabaseEntry setTitle(String title) {
    if (title != null) {
      // Replace separator, control and format characters with plain spaces.
      StringBuilder sb = new StringBuilder();
      int cp;
      // Each code point that is a control, format, line, paragraph or space separator character
      // becomes one plain space, so a tab in "a\tb" gives "a b"; stepping by charCount keeps
      // surrogate pairs whole.
      for (int pos = 0; pos < title.length(); pos += Character.charCount(cp)) {
        cp = title.codePointAt(pos);
        int type = Character.getType(cp);
        boolean keep = type != Character.CONTROL
            && type != Character.FORMAT
            && type != Character.LINE_SEPARATOR
            && type != Character.PARAGRAPH_SEPARATOR
            && type != Character.SPACE_SEPARATOR;
        sb.appendCodePoint(keep ? cp : ' ');
      }
      title = sb.toString();
    }
    String normalizedTitle = DigitGroupingUtils.groupDigits(title);
    this.title = title;
    this.normalizedTitle = normalizedTitle;
    return this;
  }

  /**
   * Creates a new entry editor for this type
   */
  public abstract EntryAttributes createEditor();

  /**
   * Overwrites {@link #title} field with the given title, and populates the
   * {@link #normalizedTitle} field with additional flags to make
   * numeric/alphabetic ordering interleave in a sensible way.
   */
  public final void setNumericTitle(String title) {
    // Stays null unless the title holds at least one digit, in which case a builder is started at
    // the first digit.
    String normalizedTitle = null;
    if (title != null) {
      StringBuilder sb = null;
      int pos = 0;
      while (pos < title.length()) {
        int cp = title.codePointAt(pos);
        if (Character.isDigit(cp)) {
          if (sb == null) {
            sb = new StringBuilder();
            // The text before the first digit was only skipped, so it is copied in once a builder
            // exists.
            if (pos > 0) {
              sb.append(title.substring(0, pos));
            }
          }
          int runEnd = DigitGroupingUtils.findRunEnd(title, pos, true);
          // Each digit run is padded by appendZeros to a width of 12 and followed by its length
          // padded to 3 digits; for "file7" the run "7" gets padding width 11 and the length code
          // "1" gets padding width 2.
          int paddingWidth = 12 - (runEnd - pos);
          DigitGroupingUtils.appendZeros(paddingWidth, sb);
          sb.append(title.substring(pos, runEnd));
          String divisorCode = Integer.toString(runEnd - pos);
          DigitGroupingUtils.appendZeros(3 - divisorCode.length(), sb);
          sb.append(divisorCode);
          pos = runEnd;
        }
        else {
          // Once a builder exists, each non-digit run is copied as one piece; before that the loop
          // only advances past the code point.
          if (sb != null) {
            int runEnd = DigitGroupingUtils.findRunEnd(title, pos, false);
            String nums = title.substring(pos, runEnd);
            sb.append(nums);
            pos = runEnd;
          }
          else {
            pos += Character.charCount(cp);
          }
        }
      }
      if (sb != null) {
        normalizedTitle = sb.toString();
      }
    }
    this.title = title;
    this.normalizedTitle = normalizedTitle;
  }

  @Override
  protected Object clone() throws CloneNotSupportedException {
    return this.copy();
  }

  @Override
  public final void save() {
    database.beginTransaction();
    // The account check applies only to rows that already have an id.
    if (sqlId >= 0) {
      long creationAccountId = this.creationAccountId;
      if (database.featureChecker.isEnabled(CommonFeature.PARANOID_CHECKS)) {
        boolean sameAccount = database.threadState.get().seed == creationAccountId;
        long currentAccountId = database.threadState.get().seed;
        if (!sameAccount) {
          // The throw is outside the try, so the finally block would not end this transaction; it
          // is ended here first.
          database.endTransaction();
          throw new IllegalStateException(Preconditions.format("current id: %s, give id: %s",
              new Object[] {currentAccountId, creationAccountId}));
        }
      }
    }

    // Restored if the save fails.
    Long previousSequenceNumber = this.sequenceNumber;
    try {
      this.sequenceNumber = database.getNextSequenceNumber();

      // Derived only when no recency time is set: the later of created-by-me and modified-by-me
      // wins, then a later open wins unless it comes under 15000 ms after the modification.
      // Created by the owner at 1000, modified at 5000 and opened at 12000 stays MODIFIED_BY_ME at
      // 5000; opened at 25000 gives VIEWED_BY_ME at 25000.
      if (recencyTime == null) {
        // A null owner never equals the account name, so it never counts as created by me.
        final boolean ownedByMe = account.accountId.name.equals(owner);

        Date created = this.creationTime;
        Date modifiedByMe = this.modifiedByMeTime != null ? new Date(this.modifiedByMeTime) : null;
        Date viewedByMe = this.lastOpenedTime;

        // Recency date and reason
        RecencyReason recencyReason;
        Date createdByMe;
        if (ownedByMe && created != null) {
          recencyReason = RecencyReason.CREATED_BY_ME;
          createdByMe = created;
        }
        else {
          recencyReason = null;
          createdByMe = null;
        }

        Date recencyDate;
        if (
            modifiedByMe != null
                && modifiedByMe.getTime() > 0
                && (createdByMe == null || modifiedByMe.after(createdByMe))) {
          recencyReason = RecencyReason.MODIFIED_BY_ME;
          recencyDate = modifiedByMe;
        }
        else {
          recencyDate = createdByMe;
        }

        // Among dates of modifiedByMe and viewedByMe, the latter of the two wins
        // except when opening immediately after own modification.
        if (
            viewedByMe != null && viewedByMe.getTime() > 0
                && (recencyDate == null || viewedByMe.after(recencyDate))) {
          boolean viewedAfterModifiedByMe =
              RecencyReason.MODIFIED_BY_ME.equals(recencyReason)
                  && viewedByMe != null
                  && viewedByMe.getTime() < recencyDate.getTime() + 15000L;

          if (!viewedAfterModifiedByMe) {
            recencyReason = RecencyReason.VIEWED_BY_ME;
            recencyDate = viewedByMe;
          }
        }

        // If no rule matched, date and reason are both null, giving a null recency time and
        // MODIFIED's value.
        RecencyEntry recency = new RecencyEntry(recencyReason, recencyDate);

        Date rTime = recency.date;
        this.recencyTime = (rTime != null) ? rTime.getTime() : null;
        RecencyReason rReason = recency.reason;
        this.recencyReason =
            (rReason != null) ? rReason.sqlValue : RecencyReason.MODIFIED.sqlValue;
      }

      // The superclass save must run first so finishSave receives the assigned row id.
      super.save();
      finishSave(database, sqlId);
      database.getDatabase().setTransactionSuccessful();
      database.threadState.get().transactionOpen = false;
      // getEntrySpec is null while sqlId is negative, so this requires the row id to have been
      // assigned by the save.
      if (getEntrySpec() == null) {
        throw new NullPointerException();
      }
      // Each saved editor is added to the database's modified-entries tracker for the current
      // context.
      database.modifiedEntryTracker.modifiedEntries.get().add(this);
    } catch (SQLException e) {
      // Both catches restore the sequence number and rethrow, leaving the finally block to end the
      // transaction.
      this.sequenceNumber = previousSequenceNumber;
      throw e;
    } catch (RuntimeException e) {
      this.sequenceNumber = previousSequenceNumber;
      throw e;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void delete() {
    // Only a saved entry, with a non-negative row id, can be deleted.
    if (!(sqlId >= 0)) {
      throw new IllegalStateException();
    }
    database.beginTransaction();
    try {
      // The entry is recorded in persistedEntries before its row is removed.
      database.persistedEntries.get().add(getEntry());
      super.delete();
      prepareForSave(database);
      database.getDatabase().setTransactionSuccessful();
      database.threadState.get().transactionOpen = false;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final EntrySpec getEntrySpec() {
    // Null until the entry has a row id.
    return sqlId >= 0 ? new DatabaseEntrySpec(account.accountId, sqlId) : null;
  }

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // A local-only entry prints null as its resource id, hiding the generated one.
    return String.format("Entry %s of %s with resource id: %s", title, account.accountId,
        localOnly ? null : resourceId);
  }
}
