// Stand-in for Play services' backup stats client: per-app backup stats (Play services is not on this host).
package com.google.android.gms.backup;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Asks the device backup for per-app stats: what the device's backup holds for each app
 * ({@link #putApplicationBackupStats}, as a backup of that app records it). Each device
 * (application instance) has its own; with no app backed up there are none.
 */
public class BackupStatsClient {
  private static final Map<Context, Map<String, ApplicationBackupStats>> STATS = new WeakHashMap<>();
  private final Context context;

  public BackupStatsClient(Context context) {
    this.context = context;
  }

  /** The stats of the backed-up apps, or null when none has been backed up. */
  public ApplicationBackupStats[] getApplicationBackupStats(BackupStatsRequestConfig config) {
    synchronized (STATS) {
      Map<String, ApplicationBackupStats> stats = STATS.get(context.getApplicationContext());
      return stats == null ? null : stats.values().toArray(new ApplicationBackupStats[0]);
    }
  }

  /** Records what the device's backup holds for an app (a later record of the app replaces it). */
  public void putApplicationBackupStats(ApplicationBackupStats stats) {
    synchronized (STATS) {
      STATS.computeIfAbsent(context.getApplicationContext(), k -> new LinkedHashMap<>())
          .put(stats.a, stats);
    }
  }
}
