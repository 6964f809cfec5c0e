/*
 * Looks up scheduled sync tasks by entry or by thread key, reports whether the registry is idle or
 * running, and cancels tasks by type, clears or shuts down.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.task.TaskInfo;

public interface SyncTaskRegistry {
  ScheduledSyncTask getLatestTask(EntrySpec entrySpec);

  ScheduledSyncTask getTask(EntrySpec entrySpec);

  ScheduledSyncTask fromKey(InterruptibleThread key);

  boolean isIdle();

  boolean isRunning();

  void cancelAll(TaskInfo.TaskType taskType);

  void clear();

  void shutdown();
}
