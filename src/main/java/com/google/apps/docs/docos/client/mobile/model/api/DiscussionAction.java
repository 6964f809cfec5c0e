package com.google.apps.docs.docos.client.mobile.model.api;

import unnamed.MapBuilder;
import unnamed.FixedMap;
import unnamed.ArrayFixedMap;

/**
 * Actions that can be performed on a discussion.
 */
public enum DiscussionAction {
  /**
   * DEFAULT has no name in actionsByName, so it can never be looked up by name.
   */
  DEFAULT,
  MARK_RESOLVED,
  MARK_REOPEN,
  MARK_ACCEPTED,
  MARK_REJECTED,
  ASSIGN;

  private static DiscussionAction[] actions
      = new DiscussionAction[] { DEFAULT, MARK_RESOLVED, MARK_REOPEN, MARK_ACCEPTED,
      MARK_REJECTED, ASSIGN };

  /**
   * Maps the name of an action to the enum, e.g. "resolve" ->
   * DiscussionAction.MARK_RESOLVED
   */
  public static final FixedMap<String, DiscussionAction> actionsByName;

  static {
    // Each name is checked with its action before the map is built, so a bad entry fails during
    // class initialization.
    MapBuilder.checkEntry("resolve", MARK_RESOLVED);
    MapBuilder.checkEntry("reopen", MARK_REOPEN);
    MapBuilder.checkEntry("accept", MARK_ACCEPTED);
    MapBuilder.checkEntry("reject", MARK_REJECTED);
    MapBuilder.checkEntry("assign", ASSIGN);
    // Keys and values alternate in the backing array.
    actionsByName = new ArrayFixedMap<>(new Object[] { "resolve", MARK_RESOLVED, "reopen",
        MARK_REOPEN, "accept", MARK_ACCEPTED, "reject", MARK_REJECTED, "assign", ASSIGN }, 5);
  }
}
