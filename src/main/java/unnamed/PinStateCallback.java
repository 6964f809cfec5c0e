/*
 * Consumer that CrossAppStateSyncer.syncRow passes to the entry updater, holding the row's
 * DatedRecord. For an entry whose MIME type has statesyncing set, accept reconciles local content
 * with the record: with an enabled stamp and a label, it reuses or registers content under that
 * label; with a disabled stamp, it calls pinContent for the MIME type key. Every path that returns
 * normally calls uploadContent exactly once with the record's stamp.
 */
package unnamed;

import java.io.IOException;

final class PinStateCallback implements FunctionalInterfaces.Consumer {
  private CrossAppStateSyncer syncer;
  private DatedRecord pendingSync;

  PinStateCallback(CrossAppStateSyncer syncer, DatedRecord pendingSync) {
    this.syncer = syncer;
    this.pendingSync = pendingSync;
  }

  @Override
  public final void accept(Object obj) {
    CrossAppStateSyncer crossAppStateSyncer = this.syncer;
    DatedRecord datedRecord = this.pendingSync;
    LegacyEntry legacyEntry = (LegacyEntry) obj;
    ContentSyncTaskHandler contentSyncTaskHandler = crossAppStateSyncer.pinManager;
    EntryValueSupplier entryValueSupplier = new EntryValueSupplier(crossAppStateSyncer, legacyEntry);
    AccountRef storageHandle = contentSyncTaskHandler.storage.getEntryByResource(legacyEntry.getEntryAccountId());
    EntryIdentity entryIdentity = contentSyncTaskHandler.syncController;
    if (legacyEntry == null) {
      throw new NullPointerException();
    }
    // Content is only changed for entries whose MIME type is supported.
    if (!((entryIdentity.providerHolder.docInfo.getAppConfig(legacyEntry.getMimeType()).statesyncing ? 0 : 1) != 0)) {
      TimedFlag stamp = datedRecord.stamp;
      String mimeType = legacyEntry.getMimeType();
      if (mimeType == null) {
        throw new NullPointerException();
      }
      ContentKey contentKey = new ContentKey(mimeType);
      String label = datedRecord.label;
      if (stamp.enabled && label != null) {
        Optional<ContentRecord> existingContent = contentSyncTaskHandler.contentManagerProvider.get().fetchChildren(legacyEntry, contentKey);
        if (existingContent.isPresent()) {
          String currentLabel = existingContent.get().getMimeType();
          // A matching label, whether the same reference or an equal string, means the content is
          // already present, so only uploadContent runs and nothing is edited.
          if (currentLabel == label || (currentLabel != null && currentLabel.equals(label))) {
            contentSyncTaskHandler.uploadContent(legacyEntry, datedRecord.stamp, entryValueSupplier);
            return;
          }
        }
        ContentEditor contentEditor = contentSyncTaskHandler.contentManagerProvider.get().getPendingTasks().setKey(contentKey).setContentSpec(legacyEntry).setBlobKey(label);
        Long id = datedRecord.id;
        // When present, the record's id becomes the server last-modified timestamp of the new
        // content version, paired with the entry's sync version.
        if (id != null) {
          contentEditor.setVersion(new ContentVersion.Builder().setMetadataVersion(legacyEntry.getSyncVersion()).setServerLastModifiedTimestamp(id.longValue()).build());
        }
        try {
          contentEditor.getMetadata();
        } catch (EntryException e) {
          contentSyncTaskHandler.uploadContent(legacyEntry, datedRecord.stamp, entryValueSupplier);
          return;
        } catch (IOException e2) {
          throw new RuntimeException(e2);
        }
        contentSyncTaskHandler.storage.updateEntry(storageHandle);
      } else if (!stamp.enabled) {
        contentSyncTaskHandler.contentManagerProvider.get().pinContent(legacyEntry, contentKey);
        contentSyncTaskHandler.storage.updateEntry(storageHandle);
      }
    }
    // Reached after the edits above, or directly when statesyncing is off or an enabled stamp has
    // no label.
    contentSyncTaskHandler.uploadContent(legacyEntry, datedRecord.stamp, entryValueSupplier);
  }
}
