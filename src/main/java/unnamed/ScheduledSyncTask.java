/*
 * Interface for one queued sync task: it exposes byte progress, the task's identity as info, entry
 * and type, a set of state queries, lifecycle controls such as start, pause, resume, retry and
 * cancel, and error reporting. execute does the work and may fail with ContentSyncException or
 * InterruptedException.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.task.TaskInfo;

public interface ScheduledSyncTask {
  long getBytesTransferred();

  long getTotalBytes();

  void cancel();

  void clearState();

  void execute() throws ContentSyncException, InterruptedException;

  TaskInfo getTaskInfo();

  EntrySpec getEntrySpec();

  TaskInfo.TaskType getTaskType();

  boolean isBlocked();

  boolean isCompleted();

  boolean isFailed();

  boolean isInterrupted();

  boolean isStarted();

  void markDone();

  void notifyChanged();

  void onError(ContentSyncException error);

  void pause();

  void resume();

  void retry();

  void reset();

  void setStatus(String uploadStatus, boolean paused);

  void start();

  void onStart();

  void onFinish();

  void stop();

  boolean isDownloading();

  boolean isFinished();

  boolean isQueued();

  boolean isSyncing();

  void resetRetries();

  boolean needsRetry();
}
