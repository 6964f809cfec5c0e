package com.google.android.libraries.docs.welcome;

import unnamed.ObjectDump;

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
    ObjectDump.DumpBuilder dump =
        new ObjectDump.DumpBuilder(WelcomeResult.class.getSimpleName());
    // Each entry is appended to the tail of the dump's linked list.
    ObjectDump.DumpBuilder.Entry exitTriggerEntry = new ObjectDump.DumpBuilder.Entry();
    dump.tail.next = exitTriggerEntry;
    dump.tail = exitTriggerEntry;
    exitTriggerEntry.value = exitTrigger;
    exitTriggerEntry.name = "exitTrigger";

    ObjectDump.DumpBuilder.Entry lastPageViewedEntry = new ObjectDump.DumpBuilder.Entry();
    dump.tail.next = lastPageViewedEntry;
    dump.tail = lastPageViewedEntry;
    lastPageViewedEntry.value = String.valueOf(lastPageViewed);
    lastPageViewedEntry.name = "lastPageViewed";
    return dump.toString();
  }
}
