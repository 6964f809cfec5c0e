package com.google.android.apps.docs.notification;

/**
 * The set of values which represent the type of a notification.
 */
public enum NotificationType {

  SHARE(1),
  ACCESS_REQUEST(2),
  COMMENT(3),
  STORAGE(4);

  public final int value;

  NotificationType(int value) {
    this.value = value;
  }

  /**
   * Takes a long although the values are ints; an unknown value yields null, so callers must
   * check.
   */
  public static NotificationType fromValue(long value) {
    for (NotificationType e : NotificationType.values()) {
      if (e.value == value) {
        return e;
      }
    }
    return null;
  }
}
