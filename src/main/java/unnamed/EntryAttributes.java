/*
 * Read-only view of an entry's metadata: identity specs, versions, dates, sizes, quota, state
 * flags and permission-like values.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.List;

public abstract interface EntryAttributes {
    
  public abstract EntrySpec getEntrySpec();

  public abstract Long getServerVersion();
  
  public abstract String getDisplayText();

  public abstract Long getContentSize();
  
  public abstract Long getMetadataVersion();
  
  public abstract long getLastUpdated();
  
  public abstract LocalSpec getLocalSpec();

  public abstract ResourceSpec getSpec();
  
  public abstract boolean isExplicit();
  
  public abstract boolean isTrashed();
  
  public abstract boolean isHidden();
  
  public abstract boolean isPinned();
  
  public abstract boolean isShortcut();
  
  /**
   * A non-null value marks a shortcut in DefaultEntryActionPolicy, which never consults
   * isShortcut.
   */
  public abstract String getShortcutTarget();
  
  public abstract boolean isReadOnly();
  
  public abstract long getQuotaBytes();
  
  public abstract long getQuotaUsed();
  
  public abstract boolean isSharedWithMe();

  public abstract boolean isPending();
  
  public abstract boolean isRestricted();
  
  public abstract String getFileName();
  
  public abstract String getTitle();
  
  /**
   * The policy compares this with the folder MIME type and the Google-native prefix, and treats
   * null like a Google-native type in canCopy.
   */
  public abstract String getMimeType();
  
  public abstract long getCreatedDate();
  
  public abstract long getRevisionDate();
 
  /**
   * Boolean getters return null when a value is unknown. For folders, a non-null value here
   * decides canDownload.
   */
  public abstract Boolean getWritable();
  
  /**
   * A non-null value decides canPreview; null defers to canCopy.
   */
  public abstract Boolean getDownloadable();

  public abstract Boolean getOfflineState();
  
  public abstract Long getVersion();
  
  /**
   * A non-null value decides canCopy.
   */
  public abstract Boolean getExplicitAccess();
  
  public abstract long getAccountId();
  
  public abstract ResourceSpec getResourceSpec();
  
  public abstract Boolean getSyncState();

  public abstract Boolean getPinnedState();

  public abstract Boolean getStarredState();

  public abstract Boolean getMarkedOffline();

  public abstract boolean isFolder();

  /**
   * A non-null value decides canMoveTo.
   */
  public abstract Boolean getSnapshot();

  /**
   * Must be TRUE for canShare; when non-null it also decides canStar.
   */
  public abstract Boolean getShareable();

  /**
   * Only FALSE blocks canShowOffline.
   */
  public abstract Boolean getDownloadRestricted();

  /**
   * With office integration on, canStar treats a null kind as not starrable.
   */
  public abstract Kind getKind();

  public abstract boolean isPublic();

  public abstract long getDownloadSize();

  public abstract String getChecksum();

  public abstract String getMd5();

  public abstract PlusMediaAttribute getPlusMedia();

  public abstract List<ActionItemRef> getCategories();

  public abstract boolean isEncrypted();

  /**
   * Non-syncable entries can be copied but not added to a folder.
   */
  public abstract boolean isSyncable();

  public abstract ColorSpec getSharing();

  public abstract long getLocalId();

  public abstract String getThumbnailLink();

  public abstract long getSize();

}
