package unnamed;

import javax.inject.Inject;

/**
 * Checks if an account is missing.
 */
public final class AccountAbsenceChecker {

  private SyncAccountTracker accountStore;

  @Inject
  public AccountAbsenceChecker(SyncAccountTracker accountStore) {
    this.accountStore = accountStore;
  }

  /**
   * Checks if the given account is missing.
   *
   * @param account Account to be checked.
   * @return True if neither account list contains the account.
   */
  public boolean isUnknownAccount(AccountId account) {
    // An account counts as unknown only when missing from both the Google list and the work list;
    // -1 means not found.
    if (-1 == AccountIntents.indexOf(accountStore.getGoogleAccounts(), account)) {
      return -1 == AccountIntents.indexOf(accountStore.getWorkAccounts(), account);
    }

    return false;
  }
}
