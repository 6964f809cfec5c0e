package com.google.android.apps.docs.database.data;

/**
 * Which way a requested content sync goes; stored in the sync request journal by its
 * {@link #value}.
 */
public enum SyncDirection {
    UPLOAD("upload"), DOWNLOAD("download"), NONE("none");
    public final String value;

    SyncDirection(String value) {
        this.value = value;
    }

    /**
     * Maps a stored value back to its constant; returns null when no constant has that value.
     */
    public static SyncDirection fromString(String value) {
        for (SyncDirection direction : values()) {
            if (direction.value.equals(value)) {
                return direction;
            }
        }
        return null;
    }
}
