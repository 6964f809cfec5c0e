/*
 * Pairs each sync reason with a numeric code and looks a reason up by that code.
 */
package com.google.android.apps.docs.database.data;

public enum SyncReason {
    NONE(0), PINNED(1), RELEVANT(2), UNKNOWN(3);
    public final long value;

    SyncReason(long value) {
        this.value = value;
    }

    public static SyncReason fromValue(long value) {
        for (SyncReason reason : values()) {
            if (reason.value == value) {
                return reason;
            }
        }
        // An unmatched code yields null, not UNKNOWN.
        return null;
    }
}
