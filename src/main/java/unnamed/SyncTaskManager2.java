package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.task.TaskInfo;

public interface SyncTaskManager2 {
  SyncTask3 getLatestTask(EntrySpec entrySpec);

  SyncTask3 getTask(EntrySpec entrySpec);

  SyncTask3 fromKey(InterruptibleThread key);

  boolean isIdle();

  boolean isRunning();

  void cancelAll(TaskInfo.TaskType taskType);

  void clear();

  void shutdown();
}
