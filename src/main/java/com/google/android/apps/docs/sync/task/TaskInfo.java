/*
 * Immutable record of one sync task: its kind (download, upload or unset), a status, byte progress
 * and a detail status. The two constructors differ only in whether the detail status is passed in.
 */
package com.google.android.apps.docs.sync.task;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import java.util.Locale;

public final class TaskInfo {

  public final TaskType type;
  public final ContentSyncDetailStatus status;
  public final long bytesLoaded;
  public final long totalBytes;
  public final ContentSyncDetailStatus detailStatus;

  /**
   * Leaves detailStatus at UNSET, for callers that have no detail to report.
   */
  public TaskInfo(TaskType type, ContentSyncDetailStatus status, long bytesLoaded, long totalBytes) {
    this.type = type;
    this.status = status;
    this.bytesLoaded = bytesLoaded;
    this.totalBytes = totalBytes;
    this.detailStatus = ContentSyncDetailStatus.UNSET;
  }

  public TaskInfo(TaskType type, ContentSyncDetailStatus status, long bytesLoaded, long totalBytes,
      ContentSyncDetailStatus detailStatus) {
    this.type = type;
    this.status = status;
    this.bytesLoaded = bytesLoaded;
    this.totalBytes = totalBytes;
    this.detailStatus = detailStatus;
  }

  @Override
  public final String toString() {
    // Only status and the byte counts appear; with bytesLoaded 512 and totalBytes 1024 the text
    // ends in "512/1024 bytes loaded".
    return String.format(Locale.US, "%s, %s/%s bytes loaded", status, bytesLoaded, totalBytes);
  }

  public enum TaskType {
    DOWNLOAD("download"),
    UPLOAD("upload"),
    UNSET("unset");
    public final String label;

    TaskType(String label) {
      this.label = label;
    }
  }
}
