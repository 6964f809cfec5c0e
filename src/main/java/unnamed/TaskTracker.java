/*
 * Lets callers look up the TaskInfo for an entry and register listeners that receive updates about
 * an entry's task.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.task.TaskInfo;

public interface TaskTracker {

    public interface TaskListener {
    public void onTaskUpdated(EntrySpec entrySpec, TaskInfo taskInfo);
  }

  public TaskInfo getTaskInfo(EntrySpec entrySpec);

  public abstract void addListener(TaskListener taskListener);

  public abstract boolean removeListener(TaskListener taskListener);
}
