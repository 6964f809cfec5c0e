/*
 * Exposes an entry's stored row data through the EntryFields getters, each reading fields of the
 * final, non-null editor given to the constructor, with no state of its own. Most getters return
 * one editor field directly, supplying a default where it is null. Several derive a value, such as
 * the kind, which is looked up from the MIME type and falls back to Kind.UNKNOWN, or the trash and
 * delete tests, which compare the trash and deleted-forever states. The getters here treat a
 * local-only entry's resource id as null, so resource specs, the folder and root checks and
 * toString all see null for it. Subclasses supply copyEditor.
 */
package unnamed;

import com.google.android.apps.docs.database.data.RecencyReason;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.DeletedForeverState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.ThumbnailStatus;
import com.google.android.apps.docs.entry.TrashState;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

import java.util.Date;
import java.util.EnumSet;

/**
 * Base class for entries. Implements {@link EntryFields} as a thin wrapper
 * around a read-only {@link AbstractDatabaseEntry Editor}.
 *
 */
public abstract class AbstractEntry implements EntryFields {

  /** This Entry's backing {@link AbstractDatabaseEntry readonly Editor} data. */
  public final AbstractDatabaseEntry editor;

  /**
   * Rejects a null editor up front so every getter can dereference it without checks.
   */
  protected AbstractEntry(AbstractDatabaseEntry editor) {
    if (editor == null) {
      throw new NullPointerException(String.valueOf("readonlyEditor"));
    }
    this.editor = editor;
  }

  @Override
  public final long getSize() {
    // Returns the stored recencyReason value, or the SQL value of RecencyReason.MODIFIED when none
    // is stored.
    return this.editor.recencyReason == null ? RecencyReason.MODIFIED.sqlValue
        : this.editor.recencyReason;
  }

  /** Get the entry quota bytes. */
  @Override
  public final long getQuotaBytes() {
    // A missing quota value reads as 0 rather than null.
    return this.editor.quotaBytes == null ? 0 : this.editor.quotaBytes;
  }

  @Override
  public final long getCreatedDate() {
    // Returns lastOpenedTime in epoch milliseconds, or 0 when it is unset.
    return this.editor.lastOpenedTime == null ? 0 : this.editor.lastOpenedTime.getTime();
  }

  @Override
  public final long getRevisionDate() {
    // A missing lastOpenedTime and one at exactly the epoch both give 0 here, so both take the
    // fallback below; creationTime must then be non-null.
    long revisionDate =  this.editor.lastOpenedTime == null ? 0
        : this.editor.lastOpenedTime.getTime();

    if (revisionDate == 0) {
      // Fall back to the creation time.
      revisionDate = this.editor.creationTime.getTime();
    }
    return revisionDate;
  }

  @Override
  public final Long getServerVersion() {
    return this.editor.sharedWithMeTime;
  }

  @Override
  public final String getDisplayText() {
    return this.editor.sharedWithMeAccountName;
  }

  @Override
  public final Long getContentSize() {
    return this.editor.modifiedByMeTime;
  }

  /** Get the entry resource id. */
  @Override
  public final String getResourceId() {
    // Local-only entries report no resource id even if one is stored; getResourceSpec, isFolder,
    // isEncrypted and toString apply the same rule.
    return this.editor.localOnly ? null : this.editor.resourceId;
  }

  @Override
  public final String getShortcutTarget() {
    return this.editor.teamDriveId;
  }

  /** Get the entry spec. */
  @Override
  public final ResourceSpec getResourceSpec() {
    // Null when the entry is local-only or has no resource id; otherwise pairs the account id with
    // that id.
    return getResourceId() == null ? null :
      new ResourceSpec(this.editor.account.accountId, getResourceId());
  }

  @Override
  public final boolean isRestricted() {
    return this.editor.localOnly;
  }

  @Override
  public final boolean isTrashed() {
    return this.editor.machineRoot;
  }

  @Override
  public final boolean isHidden() {
    return this.editor.arbitrarySyncFolder;
  }

  @Override
  public final boolean isPinned() {
    return this.editor.starred;
  }

  @Override
  public final boolean isShortcut() {
    return this.editor.shared;
  }

  @Override
  public final boolean isReadOnly() {
    // True only for an entry that is in the trash, in any trashed state or with a null trash
    // state, yet not deleted forever.
    return !TrashState.UNTRASHED.equals(this.editor.trashState)
        && DeletedForeverState.NOT_DELETED.equals(this.editor.deletedForeverState);
  }

  @Override
  public final boolean isShared() {
    // True only for the EXPLICITLY_TRASHED state, so other non-untrashed states give false here
    // while isTrashedOrDeleted gives true.
    return Boolean.valueOf(TrashState.EXPLICITLY_TRASHED
        .equals(this.editor.trashState));
  }

  /** Check whether the entry is trashed or deleted. */
  @Override
  public final boolean isTrashedOrDeleted() {
    // A null trash or deleted-forever state counts as trashed or deleted, because the constant is
    // the receiver of equals and equals(null) is false.
    return !TrashState.UNTRASHED.equals(this.editor.trashState)
        || !DeletedForeverState.NOT_DELETED.equals(
            this.editor.deletedForeverState);
  }

  @Override
  public final boolean isSharedWithMe() {
    // Same test as isUnavailable: true for any deleted-forever state other than NOT_DELETED,
    // including null.
    return !DeletedForeverState.NOT_DELETED.equals(
        this.editor.deletedForeverState);
  }

  @Override
  public final boolean isPending() {
    return this.editor.pinned;
  }

  @Override
  public final boolean isUploaded() {
    // Evaluates a fresh EntryFields obtained from the editor rather than this object; in the shown
    // subclasses that is a new entry wrapping a copy of the editor.
    EntryFields entry = this.editor.getEntry();
    Kind kind = entry.getKind();
    boolean isFile = kind.equals(Kind.FILE) || kind.equals(Kind.PDF);
    // An entry counts as visible when it is a FILE or PDF, when getTitle is non-null, or when
    // isRestricted holds.
    boolean isVisible = isFile || entry.getTitle() != null
        || entry.isRestricted();
    // Editable means syncable, not a folder, and of a kind outside the four listed types; such
    // entries make the result false.
    boolean editable = entry.isSyncable() && !entry.isFolder()
        && !EnumSet.of(Kind.DOCUMENT, Kind.SPREADSHEET, Kind.PRESENTATION,
            Kind.DRAWING).contains(kind);
    // True only for an entry that is neither trashed nor deleted, is visible and is not editable;
    // for example, an untrashed DOCUMENT with a title gives true, while an untrashed syncable FILE
    // that is not a folder gives false.
    return !(entry.isTrashedOrDeleted() || !isVisible || editable);
  }

  @Override
  public final Date getLastOpenedDate() {
    return this.editor.lastPinnedStateChangeTime;
  }

  @Override
  public final Boolean getWritable() {
    return this.editor.canAddChildren;
  }

  @Override
  public final Boolean getStarred() {
    return this.editor.canComment;
  }

  @Override
  public final Boolean getDownloadable() {
    return this.editor.canCopy;
  }

  @Override
  public final Boolean getOfflineState() {
    return this.editor.canDelete;
  }

  @Override
  public final boolean matchesFilter(Supplier<Long> accountId) {
    // Local-only entries never match, placeholders always match, and the supplier is read only for
    // the rest, which match when sequenceNumber is strictly below the supplied value; for example,
    // 5 against 7 matches, 7 against 7 does not.
    return this.editor.localOnly ? false : this.editor.placeHolder ? true
        : this.editor.sequenceNumber < accountId.get().longValue();
  }

  @Override
  public final Boolean getExplicitAccess() {
    return this.editor.canDownload;
  }

  @Override
  public final boolean isFolder() {
    // A set canEdit flag or the visible resource id "root" makes this true; for a local-only entry
    // only canEdit can.
    return this.editor.canEdit
        || "root".equals(this.editor.localOnly ? null : this.editor.resourceId);
  }

  @Override
  public final Boolean getSyncState() {
    return  this.editor.canListChildren;
  }

  @Override
  public final Boolean getPinnedState() {
    return this.editor.canMoveTeamDriveItem;
  }

  @Override
  public final Boolean getStarredState() {
    return this.editor.canPrint;
  }

  @Override
  public final Boolean getMarkedOffline() {
    return this.editor.canReadTeamDrive;
  }

  @Override
  public final Boolean getOfflineFlag() {
    return this.editor.canRemoveChildren;
  }

  @Override
  public final Boolean getSnapshot() {
    return this.editor.canRename;
  }

  @Override
  public final Boolean getShareable() {
    return this.editor.canShare;
  }

  @Override
  public final Boolean getDownloadRestricted() {
    return this.editor.canTrash;
  }

  /** Get the entry's kind. */
  @Override
  public final Kind getKind() {
    // The MIME type is first mapped by GoogleDocMimeTypes.fromMimeType and the result looked up by
    // name; any unmapped name gives Kind.UNKNOWN. isDownloaded and getTitle repeat this lookup.
    Kind kind = Kind.kindsByName.get(GoogleDocMimeTypes.fromMimeType(this.editor.mimeType));
    if (kind == null) {
      kind = Kind.UNKNOWN;
    }
    return kind;
  }

  @Override
  public final String getChecksum() {
    // Returns the mapped name that getKind looks up, not the raw MIME type.
    return GoogleDocMimeTypes.fromMimeType(this.editor.mimeType);
  }

  /** An entry deleted forever can no longer be opened or acted on. */
  @Override
  public final boolean isUnavailable() {
    return !DeletedForeverState.NOT_DELETED.equals(this.editor.deletedForeverState);
  }

  @Override
  public final boolean isLocal() {
    return this.editor.placeHolder;
  }

  /** Get the entry's Google+ media attribute. */
  @Override
  public final PlusMediaAttribute getPlusMedia() {
    return this.editor.plusMediaAttribute;
  }

  /** Gets the entry's thumbnail status. */
  @Override
  public final ThumbnailStatus getThumbnailStatus() {
    return this.editor.thumbnailStatus;
  }

  @Override
  public final boolean isDownloaded() {
    Kind kind = Kind.kindsByName.get(GoogleDocMimeTypes.fromMimeType(this.editor.mimeType));
    if (kind == null) {
      kind = Kind.UNKNOWN;
    }
    // True only when the looked-up kind is COLLECTION.
    return kind == Kind.COLLECTION;
  }

  @Override
  public final boolean isSyncable() {
    return this.editor.downloadRestricted;
  }

  @Override
  public final boolean isSyncing() {
    return this.editor.usesShinyContentManager;
  }

  /** Get the entry folder color. */
  @Override
  public final ColorSpec getSharing() {
    // Builds a new ColorSpec on each call from the stored folder color; null when none is stored.
    return this.editor.folderColor == null ? null :
        new ColorSpec(this.editor.folderColor);
  }

  @Override
  public final boolean isEncrypted() {
    String teamDriveId = this.editor.teamDriveId;
    String resourceId = this.editor.localOnly ? null : this.editor.resourceId;

    // When either the team drive id or the visible resource id is missing, only the "root"
    // resource id gives true; otherwise the result is whether the resource id equals the team
    // drive id.
    return teamDriveId == null || resourceId == null
        ? "root".equals(this.editor.localOnly ? null : this.editor.resourceId)
        : resourceId.equals(teamDriveId);
  }

  /** Get the entry version number. */
  @Override
  public final long getSyncVersion() {
    return this.editor.versionNumber;
  }

  /** Get the entry local spec. */
  @Override
  public final LocalSpec getLocalSpec() {
    return new LocalSpec(this.editor.localId);
  }

  /** Gets the entry spec. */
  @Override
  public final EntrySpec getEntrySpec() {
    // A negative sqlId means the row has not been saved, so there is no database spec yet.
    return this.editor.sqlId < 0 ? null : new DatabaseEntrySpec(
        this.editor.account.accountId, this.editor.sqlId);
  }

  /** Copies an editor. */
  public abstract AbstractDatabaseEntry copyEditor();

  @Override
  public final ResourceSpec getSpec() {
    // Unlike getResourceSpec, this checks only localOnly and passes a null resourceId to the
    // ResourceSpec as is.
    return this.editor.localOnly ? null :
        new ResourceSpec(this.editor.account.accountId, this.editor.resourceId);
  }

  @Override
  public final boolean isPublic() {
    // Compares the account name with the stored owner string; a null owner gives false.
    return this.editor.account.accountId.name.equals(this.editor.owner);
  }

  @Override
  public final String getFileName() {
    return this.editor.title;
  }

  @Override
  public final String getMd5() {
    // Prefers normalizedTitle and falls back to the raw title when it is null.
    return this.editor.normalizedTitle == null ? this.editor.title
          : this.editor.normalizedTitle;
  }

  @Override
  public final String getDescription() {
    return this.editor.lastModifierAccountName;
  }

  /** Get the entry's account id. */
  @Override
  public final AccountId getEntryAccountId() {
    return this.editor.account.accountId;
  }

  @Override
  public final String getThumbnailLink() {
    return this.editor.owner;
  }

  @Override
  public final Date getModifiedDate() {
    return this.editor.creationTime;
  }

  @Override
  public final long getQuotaUsed() {
    // Requires a non-null creationTime; the value is its epoch milliseconds.
    return this.editor.creationTime.getTime();
  }

  @Override
  public final String getTitle() {
    Kind kind = Kind.kindsByName.get(GoogleDocMimeTypes.fromMimeType(this.editor.mimeType));
    if (kind == null) {
      kind = Kind.UNKNOWN;
    }
    // FILE and PDF entries report their stored MIME type; every other kind, including UNKNOWN,
    // reports exportMimeType.
    return kind.equals(Kind.FILE) || kind.equals(Kind.PDF)
        ? this.editor.mimeType : this.editor.exportMimeType;
  }

  /** Get the entry's MIME type. */
  @Override
  public final String getMimeType() {
    return this.editor.mimeType;
  }

  /** Get the entry's DocInfo. */
  @Override
  public final DocInfoByMimeType getDocInfo() {
    return DocInfoByMimeType.fromMimeType(this.editor.mimeType);
  }

  @Override
  public final Date getSharedDate() {
    return this.editor.lastModifiedTime;
  }

  @Override
  public final long getDownloadSize() {
    // Requires a non-null lastModifiedTime.
    return this.editor.lastModifiedTime.getTime();
  }

  /** The later of the modified-by-me time and the last modified time. */
  @Override
  public final long getLastUpdated() {
    Long modifiedByMeTime = this.editor.modifiedByMeTime;
    long time = this.editor.lastModifiedTime.getTime();
    if (modifiedByMeTime != null) {
      // For example, a modified-by-me time of 2000 and a last-modified time of 1500 give 2000;
      // with no modified-by-me time the last-modified time is returned as is, and lastModifiedTime
      // must be non-null either way.
      time = Math.max(modifiedByMeTime.longValue(), time);
    }
    return time;
  }

  @Override
  public String toString() {
    // The resource id shown follows the local-only rule of getResourceId.
    return String.format("Entry %s of %s with resource id: %s",
        this.editor.title, this.editor.account.accountId,
        this.editor.localOnly ? null : this.editor.resourceId);
  }
}
