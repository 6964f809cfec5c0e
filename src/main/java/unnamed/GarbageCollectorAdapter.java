/*
 * Links account changes to garbage collection by calling startCollecting, ignoring which accounts
 * were added or removed.
 */
package unnamed;

import com.google.android.apps.docs.sync.filemanager.GarbageCollector;

import java.util.Set;

/**
 * Starts garbage collection whenever the set of accounts changes.
 */
final class GarbageCollectorAdapter implements AccountSetListener {
  private final GarbageCollector gc;

  GarbageCollectorAdapter(GarbageCollector gc) {
    this.gc = gc;
  }

  @Override
  public void onAccountsChanged(
      Set<AccountId> accountsRemoved, Set<AccountId> accountsAdded) {
    gc.startCollecting();
  }

}
