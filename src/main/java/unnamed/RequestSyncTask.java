/*
 * Finishes a folder-scoped sync request: the superclass is built with the account id, entry
 * repository and team-drive manager, and once it delivers a SyncCorpus to onPostExecute, the task
 * starts a sync thread for that corpus on the given system account.
 */
package unnamed;

import android.accounts.Account;
import android.content.SyncResult;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.SyncCorpus;

/**
 * Helper class to do the final steps of sync requesting when a criterion set of
 * the type of folder is given.
 */
final class RequestSyncTask extends FetchSyncCorpusAsyncTask {

  private SyncAdapter syncAdapter;
  private Account account;
  /**
   * Always true; every sync this task starts is marked manual.
   */
  private boolean manualSync;

  RequestSyncTask(AccountId accountId,
      EntryRepository<EntrySpec> entrySpecEntryRepository,
      TeamDriveSyncManager teamDriveSyncManager,
      SyncAdapter syncAdapter, Account account) {
    super(accountId, entrySpecEntryRepository, teamDriveSyncManager);
    this.syncAdapter = syncAdapter;
    this.account = account;
    this.manualSync = true;
  }

  @Override
  protected final void onPostExecute(SyncCorpus corpus) {
    String str = "Requesting sync for corpusType:";
    String corpusType = String.valueOf(corpus.type);
    new StringBuilder(31 + String.valueOf(corpusType).length()).append(str).append(corpusType);
    SyncAdapter adapter = this.syncAdapter;
    Account account = this.account;
    String authority = DocListProvider.authority;
    // Throws IllegalStateException if DocListProvider.authority is unset, before any sync starts.
    if (!(authority != null)) {
      throw new IllegalStateException();
    }
    adapter.startSyncThread(account, DocListProvider.authority, new SyncResult(), corpus, manualSync);
  }
}
