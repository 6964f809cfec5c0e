package com.google.android.libraries.docs.discussion;

/**
 * Milestones reached while loading discussions.
 */
public enum DiscussionMilestone {
  /**
   * Loading of the Docos model has started.
   */
  DOCOS_MODEL_LOAD_STARTED,

  /**
   * The discussion model is ready for use.
   */
  DISCUSSION_MODEL_READY,

  /**
   * The discussion UI is ready.
   */
  DISCUSSION_UI_READY,

  /**
   * The anchor manager is ready.
   */
  ANCHOR_MANAGER_READY,

  /**
   * The Docos metadata has been loaded.
   */
  DOCOS_METADATA_LOADED,

  /**
   * The hosting Activity has signalled that it's ready.
   */
  IS_ACTIVITY_READY,

  /**
   * The hosting Activity has signalled that it's dead.
   */
  IS_ACTIVITY_DEAD,

  /**
   * The initial doco counts are available.
   */
  INITIAL_DOCO_COUNTS_AVAILABLE;
}
