// Stand-in for Play services' BackupStatsRequestConfig: which backup stats a request asks for.
package com.google.android.gms.backup;

/** Whether to include the size of each app's backup, and whether to include apps not backed up. */
public class BackupStatsRequestConfig {
  public final boolean includeSizes;
  public final boolean includeAllApps;

  public BackupStatsRequestConfig(boolean includeSizes, boolean includeAllApps) {
    this.includeSizes = includeSizes;
    this.includeAllApps = includeAllApps;
  }
}
