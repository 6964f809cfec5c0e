package unnamed;

import android.accounts.Account;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.android.apps.docs.sync.SyncCorpus;

/**
 * Runs the metadata sync of an account: on the system's request (through the service's sync
 * adapter) or on the app's own.
 */
public interface SyncAdapter {

  /**
   * Starts a sync of the account's corpus on a thread of its own and returns that thread; when a
   * sync of the same account and corpus is running already, that one's thread is returned.
   */
  Thread startSyncThread(Account account, String authority, SyncResult syncResult,
      SyncCorpus corpus, boolean syncExtra);

  /** Runs the minimal metadata sync of the account when it has not had one yet. */
  void ensureMinimalMetadataSync(AccountId accountId) throws InterruptedException;

  /** The system's sync request for the account, with the request's extras. */
  void onPerformSync(Account account, Bundle extras, String authority, SyncResult syncResult);

  /** Keeps the account to be synced when the queued accounts are synced next. */
  void addPendingAccount(AccountId accountId);
}
