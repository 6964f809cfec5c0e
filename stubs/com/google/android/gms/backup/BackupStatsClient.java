// Stand-in for Play services' backup stats client: per-app backup stats (Play services is not on this host).
package com.google.android.gms.backup;

import android.content.Context;

/** Asks the device backup for per-app stats; with no backup service on the device there are none. */
public class BackupStatsClient {
  private final Context context;

  public BackupStatsClient(Context context) {
    this.context = context;
  }

  /** The stats of the backed-up apps, or null when the backup service cannot be reached. */
  public ApplicationBackupStats[] getApplicationBackupStats(BackupStatsRequestConfig config) {
    return null;
  }
}
