package unnamed;

import com.google.android.apps.docs.database.data.SyncDirection;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Collection;
import java.util.List;

/**
 * An interface for keeping track of a Drive sync request for an entry.
 */
public interface EntrySyncStore extends LifecycleCallbacks, DatabaseTransaction {

  /** Fails when called on the main thread, where the store's database must not be used. */
  void checkThread();

  /**
   * Sync state for a single entry, looked up by its spec.
   */
  ContentSyncRequest getEntryInfo(EntrySpec doc);

  ContentSyncRequest getEntryInfoForFolder(LegacyEntry folder, Optional<ContentId> pin);

  EntrySpec getEntrySpecFor(SyncRequestJournalEntry entry);

  SequencedEntrySpec getPendingView();

  /**
   * retryImmediately controls whether a failed sync is retried right away.
   */
  void setSyncDirection(EntrySpec spec, SyncDirection direction, boolean retryImmediately);

  SequencedEntrySpec getDirtyView();

  ImmutableList<SyncRequestJournalEntry> getChangesStream();

  Collection<LegacyEntry> getPendingFolders();

  List<EntrySpec> getEntrySpecs();

  /** Tells the observers of sync status that the queued sync requests changed. */
  void notifyListeners();
}
