package com.google.android.apps.docs.csi;

/**
 * A user action whose client-side timings (CSI) are reported; its name prefixes the names of the
 * action's timing events.
 */
public enum CsiAction {
  EDIT("edit");

  public final String actionName;

  CsiAction(String actionName) {
    this.actionName = actionName;
  }
}
