// Stand-in for Play services' BackupAccountManager: the account the device backs up to (Play services is not on this host).
package com.google.android.gms.backup;

import android.accounts.Account;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Asks the device backup for its account. The device's backup settings choose it
 * ({@link #setBackupAccount}); until they do, there is none. Each device (application instance)
 * has its own.
 */
public class BackupAccountManager {
  private static final Map<Context, Account> ACCOUNTS = new WeakHashMap<>();
  private final Context context;

  public BackupAccountManager(Context context) {
    this.context = context;
  }

  /** The backup account, or null when the device has no account set for its backup. */
  public Account getBackupAccount() {
    synchronized (ACCOUNTS) {
      return ACCOUNTS.get(context.getApplicationContext());
    }
  }

  /** Makes the account the device's backup account, as the device's backup settings do. */
  public void setBackupAccount(Account account) {
    synchronized (ACCOUNTS) {
      ACCOUNTS.put(context.getApplicationContext(), account);
    }
  }
}
