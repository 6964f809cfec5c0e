package com.google.android.apps.docs.sync.syncadapter;

/**
 * An enum to describe the overall sync status of a piece of content.
 */
public enum ContentSyncStatus {

  /**
   * Pending status.
   */
  PENDING,

  /**
   * Waiting status.
   */
  WAITING,

  /**
   * Started status.
   */
  STARTED,

  /**
   * Processing status.
   */
  PROCESSING,

  /**
   * Completed status.
   */
  COMPLETED,

  /**
   * Error status.
   */
  ERROR,

  /**
   * Canceled status.
   */
  CANCELED,

  /**
   * No status has been set.
   */
  UNSET;
}
