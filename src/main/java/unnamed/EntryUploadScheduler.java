package unnamed;

import com.google.android.apps.docs.database.data.SyncDirection;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class that schedules uploading/downloading of entries.
 */
@Singleton
public final class EntryUploadScheduler {

  public final LegacyEntryStore entryRepository;

  public final EntrySyncStore syncScheduler;

  public final ContentSyncLauncher listener;

  @Inject
  public EntryUploadScheduler(LegacyEntryStore entryRepository,
      EntrySyncStore syncScheduler, ContentSyncLauncher listener) {
    this.entryRepository = entryRepository;
    this.syncScheduler = syncScheduler;
    this.listener = listener;
  }

  /**
   * Marks the entry for download and starts the content sync.
   *
   * @param id The id of the content entry to pull from the server.
   */
  public final void scheduleDownload (
      EntrySpec id) {
    if (id == null) {
      throw new NullPointerException();
    }
    syncScheduler.setSyncDirection(id, SyncDirection.DOWNLOAD, true);
    listener.start();
  }

  /**
   * Marks the entry for upload and starts the content sync.
   *
   * @param id The id of the content entry to push to the server.
   */
  public final void scheduleUpload(
      EntrySpec id, Optional<ContentId> stringIdOpt) {
    // Only the entry id is checked; a null stringIdOpt fails on its first use.
    if (id == null) {
      throw new NullPointerException();
    }
    // The pending-upload flag and the sync direction are written in one transaction.
    syncScheduler.beginTransaction();
    try {
      // Only content known by a numeric id is flagged as pending upload.
      if (stringIdOpt.isPresent() &&
          stringIdOpt.get().stringId ==
              null) {
        Long numericId = stringIdOpt.get().numericId;
        if (numericId == null) {
          throw new NullPointerException("Not backed by documentContent");
        }
        DocumentContent doc = entryRepository.getContentById(numericId.longValue());
        doc.setDirty(true);
        doc.save();
      }
      syncScheduler.setSyncDirection(id, SyncDirection.UPLOAD, true);
      syncScheduler.setTransactionSuccessful();
    } finally {
      syncScheduler.endTransaction();
    }
    // Starts the sync only after the transaction ends, so the sync sees the committed state.
    listener.start();
  }
}
