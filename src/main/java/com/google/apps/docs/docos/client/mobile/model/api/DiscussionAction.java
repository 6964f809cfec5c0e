package com.google.apps.docs.docos.client.mobile.model.api;

import unnamed.Preconditions2;
import unnamed.ImmutableBiMap;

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
  public static final ImmutableBiMap<String, DiscussionAction> actionsByName;

  static {
    // Each name is checked with its action before the map is built, so a bad entry fails during
    // class initialization.
    Preconditions2.checkEntryNotNull("resolve", MARK_RESOLVED);
    Preconditions2.checkEntryNotNull("reopen", MARK_REOPEN);
    Preconditions2.checkEntryNotNull("accept", MARK_ACCEPTED);
    Preconditions2.checkEntryNotNull("reject", MARK_REJECTED);
    Preconditions2.checkEntryNotNull("assign", ASSIGN);
    // The map keeps this order of entries.
    actionsByName = new ImmutableBiMap.Builder<String, DiscussionAction>().put("resolve", MARK_RESOLVED)
        .put("reopen", MARK_REOPEN).put("accept", MARK_ACCEPTED).put("reject", MARK_REJECTED)
        .put("assign", ASSIGN).build();
  }
}
