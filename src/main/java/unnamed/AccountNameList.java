/*
 * Presents an account array as a read-only list whose elements are the account names, read from
 * the array on each get, with a size that follows the array length.
 */
package unnamed;

import android.accounts.Account;

import java.util.AbstractList;

final class AccountNameList extends AbstractList<Object> {
  private Account[] accounts;

  AccountNameList(Account[] accounts) {
    this.accounts = accounts;
  }

  @Override
  public final Object get(int i) {
    return this.accounts[i].name;
  }

  @Override
  public final int size() {
    return this.accounts.length;
  }
}
