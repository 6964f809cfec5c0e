/*
 * Decides for each entry whether actions such as download, preview, copy, move, share, star,
 * offline display and offline sync are allowed. Every check returns false for a null entry, except
 * canAddToFolder, which returns true. Each method runs early-return checks in a fixed order. A
 * tri-state Boolean attribute decides the result when it is known, and a fallback such as isFolder
 * or canCopy decides when it is null. Feature flags come from the two injected checkers, and
 * canPreview and canSyncOffline both defer to canCopy.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Default implementation of {@link EntryActionPolicy} that may only work on an
 * arbitrary {@link EntryAttributes} object.
 */
@Singleton
public final class DefaultEntryActionPolicy implements EntryActionPolicy {

  /**
   * Queried only for the office file integration flag, in canStar and canSyncOffline.
   */
  public final FeatureChecker entryStore;
  /**
   * Queried for the shortcut-related flags in canDownload, canPreview, canEditMetadata and
   * canShowOffline.
   */
  public final TeamDriveFeatures featureChecker;

  
  @Inject
  public DefaultEntryActionPolicy(FeatureChecker entryStore, 
      TeamDriveFeatures featureChecker) {
    this.entryStore = entryStore;
    this.featureChecker = featureChecker;
  }

  /**
   * True only for an uploaded entry that is neither unavailable nor pending.
   */
  public static boolean isOpenableByUser(EntryFields entry) {
    return entry != null && entry.isUploaded() && !entry.isUnavailable() && !entry.isPending();
  }

  /**
   * Differs from isOpenableByUser only in requiring the entry to be pending.
   */
  public static boolean isDownloadOnly(EntryFields entry) {
    return entry != null && entry.isUploaded() && entry.isPending() && !entry.isUnavailable();
  }

  /**
   * The entry must be downloaded, and then a known offline flag decides; with a null flag, folders
   * qualify. For example, a downloaded folder gives true with a null flag and false with a FALSE
   * flag.
   */
  public static boolean isEditableOffline(EntryFields entry) {
    if (entry == null) {
      return false;
    }
    return entry.isDownloaded()
        && (entry.getOfflineFlag() != null ? entry.getOfflineFlag() : entry.isFolder());
  }
  
  /**
   * Only entries with the folder MIME type can return true. Trashed entries, and shortcuts while
   * createItemsFeature is off, are refused before the MIME check.
   */
  @Override
  public boolean canDownload(EntryAttributes entry) {
    if (entry == null) {
      return false;
    }
    if (entry.isTrashed()) {
      return false;
    }
    if (entry.getShortcutTarget() != null &&
        !featureChecker.isFeatureEnabled(TeamDriveFeatures.createItemsFeature)) {
      return false;
    }
    if ("application/vnd.google-apps.folder".equals(entry.getMimeType())) {
      Boolean downloadable = entry.getWritable();
      if (downloadable != null) {
        return downloadable;
      }
      // Reached when the writable flag is null; the result then follows isFolder.
      return (entry != null) && entry.isFolder();
    }
    return false;
  }

  @Override
  public boolean canPreview(EntryAttributes entry) {
    if (entry == null) {
      return false;
    }
    
    // Folder MIME types can never be previewed.
    if ("application/vnd.google-apps.folder".equals(entry.getMimeType())) {
      return false;
    }

    if (entry.isReadOnly() 
           || entry.isSharedWithMe()) {
      return false;
    }

    // shortcutTargetId may be NULL
    if (entry.getShortcutTarget() != null &&
        !featureChecker.isFeatureEnabled(TeamDriveFeatures.createItemsFeature)) {
      return false;
    }

    // When the downloadable flag is unknown, the copy rules decide, so for example a Google-native
    // entry with a null title cannot be previewed.
    if (entry.getDownloadable() == null) {
      return canCopy(entry);
    } else {
      return entry.getDownloadable();
    }
  }

  /**
   * Depends only on isFolder: folders pass and every other entry fails.
   */
  @Override
  public boolean canRemove(EntryAttributes entry) {
    return (entry != null) && entry.isFolder();
  }

  /** Whether the entry's sharing settings may be changed: its shareable flag must be known and true. */
  public boolean canShare(EntryAttributes entry) {
    return entry != null && Boolean.TRUE.equals(entry.getShareable());
  }

  /**
   * Restricted and unavailable entries are refused. With office integration on, entries with a
   * null or non-starrable kind are refused, and so are downloaded shortcuts. After that, a known
   * shareable flag decides, otherwise isFolder does.
   */
  public boolean canStar(EntryFields entry) {
    if (entry == null) {
      return false;
    }

    if (entry.isRestricted()) {
      return false;
    }

    if (entry.isUnavailable()) {
      return false;
    }

    // With office file integration enabled, only starrable kinds qualify.
    if (entry == null
        || (entryStore.isEnabled(CommonFeature.EDITORS_OFFICE_FILE_INTEGRATION)
            && (entry.getKind() == null || !entry.getKind().isStarrable))) {
      return false;
    }

    if (entry.getShortcutTarget() != null && entry.isDownloaded()) {
      return false;
    }

    Boolean shareable = entry.getShareable();
    if (shareable != null) {
      return shareable;
    }
    return (entry != null) && entry.isFolder();
  }

  /**
   * Entries with a null or Google-native MIME type also need a non-null title. After the read-only
   * and shared-with-me checks, a known explicit-access flag decides. Otherwise folders and
   * non-syncable entries pass, so a syncable non-folder file with a null flag gives false.
   */
  @Override
  public boolean canCopy(EntryAttributes entry) {
    if (entry == null) {
      return false;
    }
    
    // Google-native or untyped entries need a title.
    String mimeType = entry.getMimeType();
    if (mimeType == null || mimeType.startsWith("application/vnd.google-apps")) {
      String title = entry.getTitle();
      if (title == null) {
        return false;
      }
    }
    
    if (entry.isReadOnly()) {
      return false;
    }

    if (entry.isSharedWithMe()) {
      return false;
    }

    Boolean copyable = entry.getExplicitAccess();
    if (copyable != null) {
      return copyable;
    }

    if (entry != null) {
      boolean isFolder = entry == null ? false : entry.isFolder();
      if (isFolder || !entry.isSyncable()) {
        return true;
      }
    } else {
      // When the entry is not known, default to 'true'.
      return true;
    }

    // default to false.
    return false;
  }

  /**
   * A non-shortcut entry passes once it is not shared, encrypted, trashed or hidden. A shortcut
   * additionally needs moveItemsFeature and a pinned state of exactly TRUE.
   */
  @Override
  public boolean canEditMetadata(EntryAttributes entry) {
    if (entry != null && !entry.isSharedWithMe() && !entry.isEncrypted()
        && !entry.isTrashed() && !entry.isHidden()) {
      return entry.getShortcutTarget() == null
          || (featureChecker.isFeatureEnabled(TeamDriveFeatures.moveItemsFeature)
          && Boolean.TRUE.equals(entry.getPinnedState()));
    }
    return false;
  }

  @Override
  public boolean canMoveTo(EntryAttributes entry) {
    if (entry == null) {
      return false;
    }
    if (entry.isReadOnly()) {
      return false;
    }

    if (entry.isSharedWithMe()) {
      return false;
    }

    if (entry.isEncrypted()) {
      return false;
    }

    // A known snapshot flag decides; null falls back to isFolder.
    Boolean snapshot = entry.getSnapshot();
    if (snapshot != null) {
      return snapshot;
    }

    return (entry != null) ? entry.isFolder() : false;
  }

  @Override
  public boolean canShowOffline(EntryAttributes entry) {
    if (entry == null) {
      return false;
    }
    if (entry.isEncrypted()) {
      return false;
    }
    if (entry.isRestricted()) {
      return false;
    }
    if (entry.isReadOnly()) {
      return false;
    }
    if (entry.isSharedWithMe()) {
      return false;
    }

    // Only an explicit FALSE blocks here; null and TRUE both count as allowed.
    boolean allowedByAdmin = !Boolean.FALSE.equals(entry.getDownloadRestricted());

    // Public entries skip the shortcut checks below.
    if (entry.isPublic()) {
      return allowedByAdmin;
    }

    // Disallowed if it's a shortcut and the feature is not enabled
    boolean isShortcut = entry.getShortcutTarget() != null;
    // A shortcut needs trashItemsFeature, a marked-offline flag of exactly TRUE and the admin
    // check. A non-public, non-shortcut entry that got this far returns true.
    boolean shortcutsForOfflineEnabled = isShortcut
        && featureChecker.isFeatureEnabled(TeamDriveFeatures.trashItemsFeature);
    // canShowOffline is disabled for shortcuts that aren't marked offline.
    if (isShortcut) {
      return shortcutsForOfflineEnabled && Boolean.TRUE.equals(entry.getMarkedOffline())
          && allowedByAdmin;
    }

    return true;
  }

  /**
   * Null returns true; otherwise only syncable non-folders can be added.
   */
  @Override
  public boolean canAddToFolder(EntryAttributes entry) {
    if (entry == null) {
      return true;
    }

    boolean isFolder = entry == null ? false : entry.isFolder();
    if (isFolder || !entry.isSyncable()) {
      return false;
    }

    return true;
  }

  /**
   * A title recognised by OfficeMimeTypes, together with the office integration flag, lets a
   * restricted entry through. A known starred state then decides and also needs a title; otherwise
   * canCopy decides. For example, a restricted office-titled entry gives false while the flag is
   * off.
   */
  public boolean canSyncOffline(EntryFields entry) {
    if (entry == null) {
      return false;
    }
    String title = entry.getTitle();
    boolean isOffice = title != null && OfficeMimeTypes.isOfficeDocument(title);
    boolean canSyncOffice = isOffice && entryStore.isEnabled(
        CommonFeature.EDITORS_OFFICE_FILE_INTEGRATION);
    if (!canSyncOffice && entry.isRestricted()) {
      return false;
    }
    if (entry.isUnavailable()) {
      return false;
    }
    Boolean starred = entry.getStarredState();
    if (starred != null) {
      return starred && title != null;
    }
    return canCopy(entry);
  }
}
