package unnamed;

import android.content.Context;

/**
 * ProcessMetrics snapshot creator.
 */
public final class ProcessSnapshots {

  /**
   * Create a snapshot of process info.
   * @return {@link ProcessMetrics} result snapshot
   */
  public static ProcessMetrics create(String processName, Context context) {
    ProcessMetrics snapshot = new ProcessMetrics();
    snapshot.cpuTime = android.os.Process.getElapsedCpuTime();
    // Gathers process stats from the given context alongside elapsed CPU time and active thread
    // count.
    snapshot.stats = ProcessStats.collect(context);
    snapshot.threadCount = Thread.activeCount();
    // A null name leaves the snapshot's process name at its default.
    if (processName != null) {
      snapshot.processName = processName;
    }
    return snapshot;
  }
}
