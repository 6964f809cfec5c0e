/*
 * Gives each empty-view kind a fixed icon, title and message resource id, matched by the kind's
 * place in its declaration order.
 */
package com.google.android.apps.docs.doclist.teamdrive.emptyview.impl;

import com.google.android.apps.docs.doclist.teamdrive.emptyview.EmptyViewKind;

public final class EmptyViewImpl {
public enum EmptyViewKindImpl
{
  /**
   * Arguments run icon, title, message; each pair shares icon and title and differs only in
   * message.
   */
  TEAM_DRIVE_LIST_CAN_CREATE(2131296260, 2131887112, 2131887710),  TEAM_DRIVE_LIST_CANNOT_CREATE(2131296260, 2131887112, 2131887711),  FOLDER_CONTENT_CAN_ADD(2131296259, 2131887111, 2131886803),  FOLDER_CONTENT_CANNOT_ADD(2131296259, 2131887111, 2131886804);
  
  public final int iconResId;
  public final int messageResId;
  public final int titleResId;
  
  EmptyViewKindImpl(int iconResId, int titleResId, int messageResId)
  {
    this.iconResId = iconResId;
    this.titleResId = titleResId;
    this.messageResId = messageResId;
  }
  
  // Maps by the declaration order of EmptyViewKind.
  public static EmptyViewKindImpl fromKind(EmptyViewKind kind)
  {
    // Reordering EmptyViewKind silently remaps kinds; a fifth kind reaches default and throws.
    switch (kind.ordinal())
    {
    case 0: 
      return TEAM_DRIVE_LIST_CAN_CREATE;
    case 1: 
      return TEAM_DRIVE_LIST_CANNOT_CREATE;
    case 2: 
      return FOLDER_CONTENT_CAN_ADD;
    case 3: 
      return FOLDER_CONTENT_CANNOT_ADD;
    default: 
      String kindName = String.valueOf(kind);
      throw new IllegalArgumentException("Unknown empty view kind: " + kindName);
    }
  }
}
}
