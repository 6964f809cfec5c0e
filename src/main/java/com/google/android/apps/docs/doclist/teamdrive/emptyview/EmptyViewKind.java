package com.google.android.apps.docs.doclist.teamdrive.emptyview;

/**
 * The different kinds of Team Drive empty views.
 */
public enum EmptyViewKind {
  /**
   * The empty view on the Team Drive list. The user can create team drive.
   */
  TEAM_DRIVE_LIST_CAN_CREATE,
  /**
   * The empty view on the Team Drive list. The user cannot create team drive.
   */
  TEAM_DRIVE_LIST_CANNOT_CREATE,
  /**
   * An empty view inside a Team Drive folder. The user can add items.
   */
  FOLDER_CONTENT_CAN_ADD,
  /**
   * An empty view inside a Team Drive folder. The user cannot add items.
   */
  FOLDER_CONTENT_CANNOT_ADD,
}
