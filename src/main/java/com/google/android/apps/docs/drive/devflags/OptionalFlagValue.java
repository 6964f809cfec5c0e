package com.google.android.apps.docs.drive.devflags;

/**
 * The values a developer can force a flag to: on, off, or no override. The override dialog lists
 * them in this order and maps its selected index back by ordinal.
 */
public enum OptionalFlagValue {
  TRUE("true"),
  FALSE("false"),
  NULL("null");

  public final String text;

  OptionalFlagValue(String text) {
    this.text = text;
  }

  /** Parses a stored flag value; null or anything other than true/false reads as NULL. */
  public static OptionalFlagValue fromString(String value) {
    if (value != null) {
      for (OptionalFlagValue candidate : values()) {
        if (candidate.text.equalsIgnoreCase(value.trim())) {
          return candidate;
        }
      }
    }
    return NULL;
  }
}
