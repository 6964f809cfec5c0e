// Stand-in for Play services' account-switcher ordering helper: orders accounts off the main thread and hands the order to its listener.
package com.google.android.gms.people.accountswitcherview;

import android.os.AsyncTask;

import java.util.List;

import unnamed.AccountInfo3;

/** e is the listener of the ordering, f the ordering task while one runs. */
public class AccountOrderingHelper {

  /** Gets the accounts in their new order; null when the ordering was dropped. */
  public interface Listener {
    void onAccountsOrdered(List<AccountInfo3> orderedAccounts);
  }

  public Listener e;
  public AsyncTask<?, ?, ?> f;

  public AccountOrderingHelper(Listener listener) {
    this.e = listener;
  }

  /** Stops any running ordering and forgets the listener. */
  public void detach() {
    if (f != null) {
      f.cancel(true);
      f = null;
    }
    e = null;
  }
}
