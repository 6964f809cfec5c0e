/*
 * Gives each scheduled job kind a fixed, distinct integer id, read through jobId, so the five job
 * kinds never share a scheduler id.
 */
package com.google.android.apps.docs.utils;

/** Enum containing all job ids to use when scheduling jobs. */
public enum DocsJobId {
  METADATA_SYNC_JOB_ID(1),
  CONTENT_SYNC_UNMETERED_JOB_ID(2),
  CONTENT_SYNC_ANY_NETWORK_JOB_ID(3),
  HANDLE_GUNS_NOTIFICATION(4),
  APPINDEXING_JOB_ID(5);

  private static DocsJobId[] allJobIds = { METADATA_SYNC_JOB_ID, CONTENT_SYNC_UNMETERED_JOB_ID,
      CONTENT_SYNC_ANY_NETWORK_JOB_ID, HANDLE_GUNS_NOTIFICATION, APPINDEXING_JOB_ID };

  public final int jobId;

  DocsJobId(int jobId) {
    this.jobId = jobId;
  }
}
