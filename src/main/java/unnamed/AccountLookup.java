/*
 * Looks up an account's root folder entry: the account id is mapped to its root's spec, then that
 * spec to the entry, and a null from the first step returns null.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

/** Finds the root folder of an account. */
public final class AccountLookup extends EntryLookup {
  private final AccountId accountId;

  public AccountLookup(AccountId accountId) {
    if (accountId == null) {
      throw new NullPointerException();
    }
    this.accountId = accountId;
  }

  @Override
  public final EntryFields lookup(EntryLoadContext context) {
    EntrySpec rootSpec = context.entries.toEntrySpec(accountId);
    return rootSpec == null ? null : context.entries.getEntry(rootSpec);
  }

  @Override
  public final String toString() {
    return String.format("AccountLookup[%s]", accountId);
  }
}
