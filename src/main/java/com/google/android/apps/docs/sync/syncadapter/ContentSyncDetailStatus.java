/*
 * Detailed sync outcomes that each carry a display label, an overall ContentSyncStatus and a
 * numeric error code, so callers can group an outcome by overall status and still tell error kinds
 * apart by number.
 */
package com.google.android.apps.docs.sync.syncadapter;

/**
 * Detailed sync status codes, each mapped to an overall {@link ContentSyncStatus}.
 *
 * Entries created with an error code have the overall status
 * {@link ContentSyncStatus#ERROR}; all others have an error code of 0.
 */
public enum ContentSyncDetailStatus {
  /**
   * Error codes run from 2 to 13 with no two entries sharing one, but not in declaration order:
   * VIDEO_UNAVAILABLE is 7 and VIEWER_UNAVAILABLE is 8 although both are declared near the end.
   */
  ATTEMPT_LIMIT_REACHED("attempt_limit_reached", 2),
  AUTHENTICATION_FAILURE("authentication_failure", 3),
  CANCELED("canceled", ContentSyncStatus.CANCELED),
  COMPLETED("completed", ContentSyncStatus.COMPLETED),
  CONNECTION_FAILURE("connection_failure", 4),
  DOCUMENT_UNAVAILABLE("document_unavailable", 5),
  DOWNLOAD_UNAVAILABLE("download_unavailable", 6),
  EXTERNAL_STORAGE_NOT_READY("external_storage_not_ready", 9),
  INSUFFICIENT_STORAGE("insufficient_storage", 10),
  IO_ERROR("io_error", 11),
  /**
   * Both network waits map to the same WAITING overall status, so telling them apart needs the
   * enum value itself, not overallStatus.
   */
  WAITING_FOR_DATA_NETWORK("waiting_for_data_network", ContentSyncStatus.WAITING),
  WAITING_FOR_WIFI_NETWORK("waiting_for_wifi_network", ContentSyncStatus.WAITING),
  PENDING("pending", ContentSyncStatus.PENDING),
  PROCESSING("processing", ContentSyncStatus.PROCESSING),
  STARTED("started", ContentSyncStatus.STARTED),
  UNKNOWN_INTERNAL("unknown_internal", 12),
  USER_INTERRUPTED("user_interrupted", 13),
  VIDEO_UNAVAILABLE("video_unavailable", 7),
  VIEWER_UNAVAILABLE("viewer unavailable", 8),
  UNSET("unset", ContentSyncStatus.UNSET);

  /**
   * Only toString reads this, so string conversion yields the label rather than the constant name.
   */
  private String label;
  public final ContentSyncStatus overallStatus;

  private ContentSyncDetailStatus(String label, ContentSyncStatus overallStatus) {
    this.label = label;
    this.overallStatus = overallStatus;
    this.errorCode = 0;
  }

  private ContentSyncDetailStatus(String label, int errorCode) {
    this.label = label;
    this.overallStatus = ContentSyncStatus.ERROR;
    this.errorCode = errorCode;
  }

  /**
   * Each constructor assigns this exactly once, so a nonzero value always goes with an ERROR
   * overall status.
   */
  public final int errorCode;

  @Override
  public final String toString() {
    return label;
  }
};
