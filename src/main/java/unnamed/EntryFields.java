/*
 * Extends EntryAttributes with dates, account, availability, sync state and display details. The
 * policy's static checks, canStar and canSyncOffline take this wider type.
 */
package unnamed;

import com.google.android.apps.docs.entry.ThumbnailStatus;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;

import java.util.Date;

public abstract interface EntryFields extends EntryAttributes {
    
  public abstract Date getSharedDate();
  
  public abstract Date getModifiedDate();

  public abstract Date getLastOpenedDate();

  public abstract long getSyncVersion();

  /**
   * EnqueueDownloadsTask requires this to be non-null and equal across every entry it downloads.
   */
  public abstract AccountId getEntryAccountId();
    
  public abstract boolean isUnavailable();
  
  public abstract boolean isLocal();

  public abstract boolean isUploaded();
  
  @Override
  public abstract String getTitle();
  
  public abstract DocInfoByMimeType getDocInfo();
  
  public abstract String getDescription();
  
  /**
   * When null, isEditableOffline falls back to isFolder.
   */
  public abstract Boolean getOfflineFlag(); 
  
  public abstract Boolean getStarred();
  
  public abstract boolean isShared();
  
  public abstract ThumbnailStatus getThumbnailStatus();
  
  /**
   * A null value makes the PDF branch of getDownloadUri throw NullPointerException.
   */
  public abstract String getResourceId();

  public abstract boolean matchesFilter(Supplier<Long> snapshot);

  public abstract boolean isDownloaded();

  public abstract boolean isSyncing();

  /** True when the entry is in the trash or deleted for good. */
  public abstract boolean isTrashedOrDeleted();
}
