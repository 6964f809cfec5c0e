package com.google.android.apps.docs.sync.more;

/**
 * States indicating how SyncMore completed.
 */
public enum SyncMoreFinishState {

  /**
   * SyncMore found no work to do.
   */
  FINISHED_AS_NOOP,

  /**
   * An error occurred and SyncMore aborted.
   */
  FINISHED_WITH_ERROR,

  /**
   * SyncMore was interrupted.
   */
  FINISHED_INTERRUPTED,

  /**
   * Normal successful completion.
   */
  FINISHED_WITH_SUCCESS,

  /**
   * Normal successful completion when more work may still be queued.
   */
  FINISHED_WITH_SUCCESS_MAY_HAVE_MORE;
}
