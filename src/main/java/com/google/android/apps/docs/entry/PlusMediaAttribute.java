package com.google.android.apps.docs.entry;

/**
 * Whether an entry belongs to the photos area: its root folder, an item in it, or neither. The
 * int value is what the entry table and argument bundles store.
 */
public enum PlusMediaAttribute {
    NOT_PLUS_MEDIA_ITEM(0),
    PLUS_MEDIA_ITEM(1),
    PLUS_MEDIA_ROOT_FOLDER(2);

    public final int sqlValue;

    PlusMediaAttribute(int sqlValue) {
        this.sqlValue = sqlValue;
    }

    /**
     * The constant with this stored value; any other value throws IllegalArgumentException.
     */
    public static PlusMediaAttribute fromValue(int value) {
        for (PlusMediaAttribute attribute : values()) {
            if (attribute.sqlValue == value) {
                return attribute;
            }
        }
        throw new IllegalArgumentException("Unknown PlusMediaAttribute value " + value);
    }
}
