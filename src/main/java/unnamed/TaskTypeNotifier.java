package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.sync.task.TaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the sync tasks of one task type (uploads or downloads) during one pass over the pending
 * tasks, and sums up their state for the notification.
 */
public final class TaskTypeNotifier {
  public final TaskInfo.TaskType taskType;
  private final List<ScheduledSyncTask> tasks = new ArrayList<ScheduledSyncTask>();

  public TaskTypeNotifier(TaskInfo.TaskType taskType) {
    this.taskType = taskType;
  }

  /** Takes the task into this pass. */
  public synchronized void add(ScheduledSyncTask task) {
    if (task == null) {
      throw new NullPointerException();
    }
    tasks.add(task);
  }

  /** Forgets the tasks of the last pass, before a new pass collects them again. */
  public synchronized void flush() {
    tasks.clear();
  }

  /** The state of the tasks collected in this pass, read from each task's current info. */
  public synchronized SyncStatus getStatus() {
    int active = 0;
    int completed = 0;
    int failed = 0;
    long bytesLoaded = 0;
    long totalBytes = 0;
    StatusCounter items = new StatusCounter();
    for (ScheduledSyncTask task : tasks) {
      TaskInfo info = task.getTaskInfo();
      ContentSyncDetailStatus status = info == null ? ContentSyncDetailStatus.UNSET : info.status;
      if (info != null) {
        bytesLoaded += info.bytesLoaded;
        totalBytes += info.totalBytes;
      }
      switch (status) {
        case STARTED:
        case PROCESSING:
          active++;
          break;
        case PENDING:
        case WAITING_FOR_DATA_NETWORK:
        case WAITING_FOR_WIFI_NETWORK:
          items.add(status);
          break;
        case COMPLETED:
          completed++;
          break;
        case CANCELED:
        case UNSET:
          break;
        default:
          failed++;
          break;
      }
    }
    return new SyncStatus(active, completed, failed, items, bytesLoaded, totalBytes);
  }
}
