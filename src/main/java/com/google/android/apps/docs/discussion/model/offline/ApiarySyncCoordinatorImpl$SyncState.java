/*
 * Four named sync states; the enum holds no data or behavior.
 */
package com.google.android.apps.docs.discussion.model.offline;

public enum ApiarySyncCoordinatorImpl$SyncState
{
  IDLE,
  SYNCING,
  SYNC_INVALIDATED,
  SYNC_ERROR
}
