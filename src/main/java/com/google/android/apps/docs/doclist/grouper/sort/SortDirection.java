package com.google.android.apps.docs.doclist.grouper.sort;

import android.util.Log;

import unnamed.LogConfig;

/**
 * This defines the direction of sorting a {@link SortKind}.
 */
public enum SortDirection {
  /**
   * Declaration order fixes values() order, which the direction dialog uses for its choice
   * indices.
   */
  DESCENDING("DESC", 2131887672),
  ASCENDING("ASC", 2131887671),
  ;

  public final String queryCode;
  public final int labelResId;

  SortDirection(String queryCode, int labelResId) {
    this.queryCode = queryCode;
    this.labelResId = labelResId;
  }

  /**
   * Tries to parse a {@link SortDirection} from a string.
   *
   * @param string the string to parse
   * @param defaultValue the value to use if anything goes wrong
   * @return a SortDirection, or {@code defaultValue} if anything goes wrong
   */
  public static SortDirection parseOrDefault(String string, SortDirection defaultValue) {
    if (string != null) {
      try {
        // valueOf matches the constant name exactly, so "DESC" or "desc" falls back to the
        // default.
        return valueOf(string);
      } catch (IllegalArgumentException e) {
        // The warning is logged only when the configured minimum level allows WARN.
        if (Log.WARN >= LogConfig.level) {
          Log.w("SortDirection", "Unknown supplied sortDirection, using default sort order");
        }
      }
    }
    return defaultValue;
  }
}
