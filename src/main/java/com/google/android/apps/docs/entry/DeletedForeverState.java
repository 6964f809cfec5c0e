package com.google.android.apps.docs.entry;

/**
 * Whether an entry was deleted for good, as stored in the entry table.
 */
public enum DeletedForeverState {
    NOT_DELETED(0),
    EXPLICITLY_DELETED(1);

    public final long sqlValue;

    DeletedForeverState(long sqlValue) {
        this.sqlValue = sqlValue;
    }
}
