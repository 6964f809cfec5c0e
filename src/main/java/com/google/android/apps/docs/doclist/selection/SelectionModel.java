/*
 * Defines a selection over list items keyed by ItemKey: setting and querying what is selected,
 * entering and leaving selection mode, filtering by trashed Mode, counting trashed and untrashed
 * items, and reporting changes to SelectionModelListener. State is a parcelable snapshot of the
 * items and the allowsUntrashed flag, used to save and restore a selection.
 */
package com.google.android.apps.docs.doclist.selection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ImmutableList;
import unnamed.SelectionStateCreator;

public interface SelectionModel<K extends Parcelable, I extends ItemKey<K>>
{
    ImmutableList<I> getItems();

    void setMode(final int p0);

    Mode getMode();

    void addListener(final SelectionModelListener<K> p0);

    void setSelectionEnabled(final boolean p0);

    boolean isSelected(final I p0);

    void setItemSelected(final I p0, final boolean p1);

    boolean select(final I p0, final boolean p1);

    I findItem(final I p0);

    void clear();

    int getSelectedCount();

    boolean isSelectionMode();

    void exitSelectionMode();

    void enterSelectionMode();

    boolean isAllTrashed();

    int getTrashedCount();

    int getUntrashedCount();

    void toggleAll();

    public enum Mode
    {
        ANY, 
        UNTRASHED, 
        TRASHED;
    }

    public static class State<K extends Parcelable, I extends ItemKey<K>> implements Parcelable
    {
        public static final Parcelable.Creator<State<?, ?>> CREATOR;
        public final List<I> items;
        public final boolean allowsUntrashed;

        static {
            CREATOR = new SelectionStateCreator();
        }

        /**
         * Reads a flag byte (1 means true), an item count, then that many parcelables loaded with
         * ItemKey's class loader, matching writeToParcel; a count of 0 leaves items empty.
         */
        public State(final Parcel parcel) {
            if (parcel != null) {
                this.items = new ArrayList<>();
                this.allowsUntrashed = (parcel.readByte() == 1);
                for (int i = 0, count = parcel.readInt(); i < count; ++i) {
                    this.items.add((I)parcel.readParcelable(ItemKey.class.getClassLoader()));
                }
                return;
            }
            throw new NullPointerException();
        }

        public State(final List<I> items, final boolean allowsUntrashed) {
            // Keeps the caller's list itself, so later changes to that list show through.
            this.items = items;
            this.allowsUntrashed = allowsUntrashed;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
            // A null parcel throws NullPointerException.
            if (parcel != null) {
                byte untrashedFlag;
                if (this.allowsUntrashed) {
                    untrashedFlag = 1;
                }
                else {
                    untrashedFlag = 0;
                }
                parcel.writeByte(untrashedFlag);
                parcel.writeInt(this.items.size());
                final Iterator<I> iterator = this.items.iterator();
                while (iterator.hasNext()) {
                    parcel.writeParcelable(iterator.next(), flags);
                }
                return;
            }
            throw new NullPointerException();
        }
    }
}
