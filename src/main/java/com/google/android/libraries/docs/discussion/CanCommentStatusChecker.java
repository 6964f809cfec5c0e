package com.google.android.libraries.docs.discussion;

/**
 * A class that contains an enum to hold the user's permission to comment on a document.
 */
public final class CanCommentStatusChecker {

  /**
   * Indicates whether the user can comment on a file.
   */
  public enum CanCommentStatus {
    // The user can leave a comment on the file now.
    CAN_COMMENT,
    // The user has full access to the file.
    HAS_FULL_ACCESS,
    // The user does not have permission to comment on the file.
    NO_PERMISSION,
    // An error occurred while trying to get comment permissions.
    SERVER_ERROR,
  }

}
