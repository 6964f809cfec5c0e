package com.google.android.apps.docs.entry;

/**
 * Whether an entry is in the trash: put there itself, or through a trashed parent folder.
 */
public enum TrashState {
    UNTRASHED(0),
    EXPLICITLY_TRASHED(1),
    IMPLICITLY_TRASHED(2);

    /**
     * The value stored in the entry table's trashed column.
     */
    public final long sqlValue;

    TrashState(long sqlValue) {
        this.sqlValue = sqlValue;
    }
}
