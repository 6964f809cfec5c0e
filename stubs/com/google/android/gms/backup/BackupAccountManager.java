// Stand-in for Play services' BackupAccountManager: the account the device backs up to (Play services is not on this host).
package com.google.android.gms.backup;

import android.accounts.Account;
import android.content.Context;

/** Asks the device backup for its account; with no backup service on the device there is none. */
public class BackupAccountManager {
  private final Context context;

  public BackupAccountManager(Context context) {
    this.context = context;
  }

  /** The backup account, or null when the device has no backup service or no account set. */
  public Account getBackupAccount() {
    return null;
  }
}
