/*
 * Builds a new AccountAbsenceChecker on every get call. It pulls the tracker from its provider at
 * that moment and caches neither object.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory for {@code AccountAbsenceChecker}.
 */
public final class AccountAbsenceCheckerFactory implements Factory {

  private Provider<SyncAccountTracker> accountStoreProvider;

  public AccountAbsenceCheckerFactory(Provider<SyncAccountTracker> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public Object get() {
    return new AccountAbsenceChecker(accountStoreProvider.get());
  }
}
