package com.google.android.apps.docs.entry;

/**
 * Whether an entry has a thumbnail on the server, as stored in the entry table.
 */
public enum ThumbnailStatus {
    UNKNOWN(0),
    HAS_THUMBNAIL(1),
    NO_THUMBNAIL(2);

    public final long sqlValue;

    ThumbnailStatus(long sqlValue) {
        this.sqlValue = sqlValue;
    }

    /**
     * A null or unrecognised column value reads as UNKNOWN.
     */
    public static ThumbnailStatus fromSqlValue(Long sqlValue) {
        if (sqlValue != null) {
            for (ThumbnailStatus status : values()) {
                if (status.sqlValue == sqlValue.longValue()) {
                    return status;
                }
            }
        }
        return UNKNOWN;
    }
}
