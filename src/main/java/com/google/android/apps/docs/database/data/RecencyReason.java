package com.google.android.apps.docs.database.data;

import com.google.android.apps.docs.R;

/**
 * Why an entry counts as recent: the last of its own times that the app takes into account. Each
 * reason is stored in the entry table as its {@link #sqlValue} and shown with its label.
 */
public enum RecencyReason {
  MODIFIED(1, R.string.recency_labels_reason_labels),
  MODIFIED_BY_ME(2, R.string.recency_labels_reason_labels_2),
  VIEWED_BY_ME(3, R.string.recency_labels_reason_labels_3),
  CREATED_BY_ME(4, R.string.recency_labels_reason_labels_4);

  /** The value stored in the entry table's recency reason column. */
  public final long sqlValue;

  /** The string resource that labels an entry recent for this reason. */
  public final int labelResId;

  RecencyReason(long sqlValue, int labelResId) {
    this.sqlValue = sqlValue;
    this.labelResId = labelResId;
  }

  /** Returns the reason stored as the value, or null if no reason has it. */
  public static RecencyReason fromSqlValue(long sqlValue) {
    for (RecencyReason reason : values()) {
      if (reason.sqlValue == sqlValue) {
        return reason;
      }
    }
    return null;
  }
}
