package unnamed;

import android.content.SyncResult;

import com.google.android.apps.docs.sync.SyncCorpus;

/** Syncs the entries of one corpus of an account with the server. */
public interface EntriesSyncer {

  /** Told after each corpus sync, with that sync's result. */
  interface Listener {
    void onEntriesSynced(SyncResult syncResult);
  }

  /** Syncs one corpus; returns the backoff time the server asked for (0 for none). */
  int syncCorpus(boolean slowChangestampFetch, AccountRef accountRef,
      SyncResult syncResult, SyncCorpus syncCorpus, boolean initialSync) throws SyncException;

  /** Whether the account has entries not yet synced. */
  boolean hasUnsyncedEntries(AccountRef accountRef);
}
