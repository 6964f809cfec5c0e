package unnamed;

import java.util.List;

/**
 * One file or folder as a metadata feed describes it: the values the sync writes into the entry's
 * rows. Dates are the feed's RFC 3339 text; the capability getters return null when the feed left
 * the capability out.
 */
public interface FeedEntryItem extends FeedEntry {

  /** The server resource id. */
  String getResourceId();

  /** The kind name of the item ("folder", "document", "file" ...). */
  String getKindString();

  /** The key the sync uses to look the item's stored entry up in a batch. */
  String getLookupKey();

  /** True for an item the feed reports as removed. */
  boolean isDeleted();

  /** The resource ids of the folders that hold the entry. */
  List<String> getParentResourceIds();

  /** The change id of the change that carried the item; 0 outside a change feed. */
  long getChangeId();

  /** The item's updated date, as the feed sent it; null when absent. */
  String getUpdatedDateString();

  String getTitle();

  String getMimeType();

  String getExportMimeType();

  String getEtag();

  String getOwner();

  String getLastModifierName();

  String getLastModifierAlias();

  String getSharedWithMeAccountName();

  String getModifiedDate();

  String getCreatedDate();

  String getLastOpenedDate();

  String getSharedWithMeDate();

  String getModifiedByMeDate();

  String getThumbnailLink();

  String getHtmlUri();

  String getMd5();

  Long getSize();

  Long getQuotaBytesUsed();

  long getVersionNumber();

  String getTeamDriveId();

  /** The folder color as the feed names it (folders only). */
  String getFolderColor();

  List<ActionItemRef> getActionItems();

  boolean getMachineRoot();

  boolean getArbitrarySyncFolder();

  boolean isPlusMediaRoot();

  boolean isPlusMediaItem();

  boolean isStarred();

  boolean isShared();

  boolean isExplicitlyTrashed();

  boolean isImplicitlyTrashed();

  boolean isDownloadRestricted();

  boolean isSubscribed();

  Boolean hasAugmentedPermissions();

  boolean canEdit();

  Boolean canAddChildren();

  Boolean canComment();

  Boolean canCopy();

  Boolean canDelete();

  Boolean canDownload();

  Boolean canListChildren();

  Boolean canMoveTeamDriveItem();

  Boolean canPrint();

  Boolean canReadTeamDrive();

  Boolean canRemoveChildren();

  Boolean canRename();

  Boolean canShare();

  Boolean canTrash();
}
