package com.google.android.libraries.docs.welcome;

import unnamed.MoreObjects;

/**
 * Class describing the result of the welcome process.
 */
public class WelcomeResult {
  /**
   * What caused the welcome screen to finish?
   */
  public ExitTrigger exitTrigger = null;

  /**
   * The furthest page shown to the user (0-based index).
   */
  public int lastPageViewed;

  /**
   * Enumeration of triggers that may cause the exit from the welcome process.
   */
  public static enum ExitTrigger {
    DONE,
    SKIP,
    BACK,
    /**
     * Triggered by swiping past the last page.
     */
    DONE_BY_SWIPE
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper dump =
        new MoreObjects.ToStringHelper(WelcomeResult.class.getSimpleName());
    // Each entry is appended to the tail of the dump's linked list.
    MoreObjects.ToStringHelper.ValueHolder exitTriggerEntry = new MoreObjects.ToStringHelper.ValueHolder();
    dump.holderTail.next = exitTriggerEntry;
    dump.holderTail = exitTriggerEntry;
    exitTriggerEntry.value = exitTrigger;
    exitTriggerEntry.name = "exitTrigger";

    MoreObjects.ToStringHelper.ValueHolder lastPageViewedEntry = new MoreObjects.ToStringHelper.ValueHolder();
    dump.holderTail.next = lastPageViewedEntry;
    dump.holderTail = lastPageViewedEntry;
    lastPageViewedEntry.value = String.valueOf(lastPageViewed);
    lastPageViewedEntry.name = "lastPageViewed";
    return dump.toString();
  }
}
