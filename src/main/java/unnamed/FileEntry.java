package unnamed;

import com.google.android.apps.docs.entry.Kind;

import java.util.List;

/**
 * A file or folder as the Drive API describes it (a file resource, or the file of a change), filled
 * in by {@code DocEntryParserHelper}. Fields the response left out stay null (or false).
 */
public final class FileEntry implements FeedEntryItem {
  /** The file's resource id. */
  public String id;
  /** The resource id a change names, for a change that carries no file (a removal). */
  public String fileId;
  /** The id of the change that carried the file; 0 outside a change feed. */
  public long changeTime;
  /** Set for a change that removed the file. */
  public boolean removed;

  public String title;
  public String mimeType;
  public String etag;
  public String ownerName;
  public String lastModifierName;
  public String lastModifierAlias;
  public String sharingUserName;
  public String createdDate;
  public String modifiedDate;
  public String modifiedByMeDate;
  public String lastViewedByMeDate;
  public String sharedWithMeDate;
  public String thumbnailLink;
  public String alternateLink;
  public String md5Checksum;
  public Long fileSize;
  public Long quotaBytesUsed;
  public long version;
  public String teamDriveId;
  public String folderColorRgb;
  /** The MIME type the file is exported to when it is a Google document, or null. */
  public String exportMimeType;
  public List<ActionItemRef> actionItems;
  /** The resource ids of the folders that hold the file. */
  public final List<String> parentIds = new java.util.ArrayList<String>();
  public boolean starred;
  public boolean shared;
  public boolean trashed;
  public boolean explicitlyTrashed;
  public boolean restricted;
  public boolean subscribed;
  public Boolean hasAugmentedPermissions;
  public boolean machineRoot;
  public boolean arbitrarySyncFolder;
  public boolean plusMediaRoot;
  public boolean plusMediaItem;

  public boolean canEdit;
  public Boolean canAddChildren;
  public Boolean canComment;
  public Boolean canCopy;
  public Boolean canDelete;
  public Boolean canDownload;
  public Boolean canListChildren;
  public Boolean canMoveTeamDriveItem;
  public Boolean canPrint;
  public Boolean canReadTeamDrive;
  public Boolean canRemoveChildren;
  public Boolean canRename;
  public Boolean canShare;
  public Boolean canTrash;

  @Override
  public String getResourceId() {
    return id != null ? id : fileId;
  }

  @Override
  public String getKindString() {
    return Kind.fromMimeType(mimeType).kindString;
  }

  /** The resource id: one page never holds the same file twice. */
  @Override
  public String getLookupKey() {
    return getResourceId();
  }

  @Override
  public List<String> getParentResourceIds() {
    return parentIds;
  }

  @Override
  public boolean isDeleted() {
    return removed;
  }

  @Override
  public long getChangeId() {
    return changeTime;
  }

  @Override
  public String getUpdatedDateString() {
    return modifiedDate;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public String getExportMimeType() {
    // An online document (not a folder) is its own content, exported on demand.
    return exportMimeType != null || "application/vnd.google-apps.folder".equals(mimeType)
        ? exportMimeType : mimeType;
  }

  @Override
  public String getEtag() {
    return etag;
  }

  @Override
  public String getOwner() {
    return ownerName;
  }

  @Override
  public String getLastModifierName() {
    return lastModifierName;
  }

  @Override
  public String getLastModifierAlias() {
    return lastModifierAlias;
  }

  @Override
  public String getSharedWithMeAccountName() {
    return sharingUserName;
  }

  @Override
  public String getModifiedDate() {
    return modifiedDate;
  }

  @Override
  public String getCreatedDate() {
    return createdDate;
  }

  @Override
  public String getLastOpenedDate() {
    return lastViewedByMeDate;
  }

  @Override
  public String getSharedWithMeDate() {
    return sharedWithMeDate;
  }

  @Override
  public String getModifiedByMeDate() {
    return modifiedByMeDate;
  }

  @Override
  public String getThumbnailLink() {
    return thumbnailLink;
  }

  @Override
  public String getHtmlUri() {
    return alternateLink;
  }

  @Override
  public String getMd5() {
    return md5Checksum;
  }

  @Override
  public Long getSize() {
    return fileSize;
  }

  @Override
  public Long getQuotaBytesUsed() {
    return quotaBytesUsed;
  }

  @Override
  public long getVersionNumber() {
    return version;
  }

  @Override
  public String getTeamDriveId() {
    return teamDriveId;
  }

  @Override
  public String getFolderColor() {
    return folderColorRgb;
  }

  @Override
  public List<ActionItemRef> getActionItems() {
    return actionItems;
  }

  @Override
  public boolean getMachineRoot() {
    return machineRoot;
  }

  @Override
  public boolean getArbitrarySyncFolder() {
    return arbitrarySyncFolder;
  }

  @Override
  public boolean isPlusMediaRoot() {
    return plusMediaRoot;
  }

  @Override
  public boolean isPlusMediaItem() {
    return plusMediaItem;
  }

  @Override
  public boolean isStarred() {
    return starred;
  }

  @Override
  public boolean isShared() {
    return shared;
  }

  @Override
  public boolean isExplicitlyTrashed() {
    return explicitlyTrashed;
  }

  /** In the trash because a folder above it is. */
  @Override
  public boolean isImplicitlyTrashed() {
    return trashed && !explicitlyTrashed;
  }

  @Override
  public boolean isDownloadRestricted() {
    return restricted;
  }

  @Override
  public boolean isSubscribed() {
    return subscribed;
  }

  @Override
  public Boolean hasAugmentedPermissions() {
    return hasAugmentedPermissions;
  }

  @Override
  public boolean canEdit() {
    return canEdit;
  }

  @Override
  public Boolean canAddChildren() {
    return canAddChildren;
  }

  @Override
  public Boolean canComment() {
    return canComment;
  }

  @Override
  public Boolean canCopy() {
    return canCopy;
  }

  @Override
  public Boolean canDelete() {
    return canDelete;
  }

  @Override
  public Boolean canDownload() {
    return canDownload;
  }

  @Override
  public Boolean canListChildren() {
    return canListChildren;
  }

  @Override
  public Boolean canMoveTeamDriveItem() {
    return canMoveTeamDriveItem;
  }

  @Override
  public Boolean canPrint() {
    return canPrint;
  }

  @Override
  public Boolean canReadTeamDrive() {
    return canReadTeamDrive;
  }

  @Override
  public Boolean canRemoveChildren() {
    return canRemoveChildren;
  }

  @Override
  public Boolean canRename() {
    return canRename;
  }

  @Override
  public Boolean canShare() {
    return canShare;
  }

  @Override
  public Boolean canTrash() {
    return canTrash;
  }

  @Override
  public String toString() {
    return "FileEntry[" + getResourceId() + ", " + title + ", " + mimeType
        + (removed ? ", removed]" : "]");
  }
}
