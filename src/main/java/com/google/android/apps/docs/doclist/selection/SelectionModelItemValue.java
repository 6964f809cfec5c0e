/*
 * Holds NotOpenableReason, whose single value is FOLDER_ITEM_IS_SELECTED; equals, hashCode and
 * toString each throw NoSuchMethodError when called.
 */
package com.google.android.apps.docs.doclist.selection;

public final class SelectionModelItemValue
{
    @Override
    public final boolean equals(final Object o) {
        throw new NoSuchMethodError();
    }

    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }

    @Override
    public final String toString() {
        throw new NoSuchMethodError();
    }

    public enum NotOpenableReason
    {
        FOLDER_ITEM_IS_SELECTED;
    }
}
