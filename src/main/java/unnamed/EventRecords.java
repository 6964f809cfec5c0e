package unnamed;

import android.view.accessibility.AccessibilityEvent;

/** Gives an accessibility event's record view, for the record setters. */
public final class EventRecords {
  private EventRecords() {}

  public static AccessibilityRecordCompat asRecord(AccessibilityEvent event) {
    // An event is its own record, so the wrapper works on the event itself.
    return new AccessibilityRecordCompat(event);
  }
}
