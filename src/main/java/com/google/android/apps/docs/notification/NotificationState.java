package com.google.android.apps.docs.notification;

/**
 * The set of values which represent the state of a notification.
 */
public enum NotificationState {

  UNREAD(0L),
  DISMISSED(1L),
  SEEN(2L),
  READ(3L);

  public final long value;

  NotificationState(long value) {
    this.value = value;
  }

  /**
   * Returns null rather than throwing when no state has the given value, so callers must check for
   * null.
   */
  public static NotificationState fromValue(long value) {
    for (NotificationState e : NotificationState.values()) {
      if (e.value == value) {
        return e;
      }
    }
    return null;
  }
}
