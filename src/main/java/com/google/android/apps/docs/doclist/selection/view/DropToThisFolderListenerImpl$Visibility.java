package com.google.android.apps.docs.doclist.selection.view;

/**
 * Enum to represent the states of visibility for the drop-to-this-folder listener.
 */
public enum DropToThisFolderListenerImpl$Visibility {
  /**
   * The drop-to-this-folder target is not shown.
   */
  HIDDEN,
  VISIBLE;
}
