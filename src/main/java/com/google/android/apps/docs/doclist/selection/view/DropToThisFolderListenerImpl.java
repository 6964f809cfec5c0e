package com.google.android.apps.docs.doclist.selection.view;

public final class DropToThisFolderListenerImpl {
/**
 * Enum to represent the states of visibility for the drop-to-this-folder listener.
 */
public enum Visibility {
  /**
   * The drop-to-this-folder target is not shown.
   */
  HIDDEN,
  VISIBLE;
}
}
