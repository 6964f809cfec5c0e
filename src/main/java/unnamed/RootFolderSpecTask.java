package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.concurrent.Callable;

/** Finds the spec of the account's root folder (My Drive). */
final class RootFolderSpecTask implements Callable<EntrySpec> {
  private final AsyncEntryStore store;
  private final AccountId accountId;

  RootFolderSpecTask(AsyncEntryStore store, AccountId accountId) {
    this.store = store;
    this.accountId = accountId;
  }

  @Override
  public EntrySpec call() {
    return store.repository.toEntrySpec(accountId);
  }
}
