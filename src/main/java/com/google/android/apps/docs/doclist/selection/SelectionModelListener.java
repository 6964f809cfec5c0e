/*
 * Callback for selection changes that receives a list of ChangeSpec records, each with a Type:
 * entering or leaving selection mode, or items selected or deselected.
 */
package com.google.android.apps.docs.doclist.selection;

import android.os.Parcelable;

import java.util.Collection;

import unnamed.ImmutableList;
import unnamed.RegularImmutableList;

public interface SelectionModelListener<K extends Parcelable>
{
    void onChanged(final ImmutableList<ChangeSpec<K>> p0);

    public static final class ChangeSpec<K>
    {
        public final Type type;

        /**
         * The type-only form delegates with an empty list.
         */
        public ChangeSpec(final Type type) {
            this(type, RegularImmutableList.EMPTY);
        }

        public ChangeSpec(final Type type, final Collection collection) {
            this.type = type;
            ImmutableList.copyOf(collection);
        }

        public enum Type
        {
            ENTERED_SELECTION_MODE, 
            EXITED_SELECTION_MODE, 
            SELECTED_ITEMS, 
            DESELECTED_ITEMS;
        }
    }
}
