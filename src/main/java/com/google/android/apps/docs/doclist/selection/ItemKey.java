/*
 * Parcelable selection key that wraps a Parcelable key and reports whether the item is removable
 * or read-only.
 */
package com.google.android.apps.docs.doclist.selection;

import android.os.Parcelable;

public interface ItemKey<T extends Parcelable> extends Parcelable
{
    T getKey();

    boolean isRemovable();

    boolean isReadOnly();
}
