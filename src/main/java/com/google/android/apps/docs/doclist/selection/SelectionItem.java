/*
 * Wraps one document entry as a parcelable selection key whose identity is its EntrySpec alone,
 * since equals and hashCode use only that spec. It can be built from an EntrySpec with explicit
 * flags, from EntryFields, or from a Parcel. Only the spec and the two flags travel through a
 * Parcel, so an item restored that way has a null entry. The static helpers turn a list of items
 * into a list of their entries or a set of their specs. ItemKey's removable and read-only queries
 * return the two stored flags.
 */
package com.google.android.apps.docs.doclist.selection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Iterator;

import unnamed.EntryFields;
import unnamed.ImmutableList;
import unnamed.ImmutableSet;
import unnamed.SelectionItemCreator;
import unnamed.TeamDriveResult;

public class SelectionItem implements ItemKey<EntrySpec>
{
    public static final Parcelable.Creator<SelectionItem> CREATOR;
    public final EntrySpec entrySpec;
    public boolean canShare;
    public boolean canDelete;
    /**
     * Set only by the EntryFields constructor; null for items made from a spec or from a Parcel.
     */
    public EntryFields entry;
    public Boolean trashedCache;
    public ImmutableSet<EntrySpec> entrySpecs;
    public ImmutableSet<EntryFields> entries;
    public TeamDriveResult entryExtras;
    public Boolean selectedCache;

    static {
        CREATOR = new SelectionItemCreator();
    }

    /**
     * Throws NullPointerException for a null spec before any flag is set.
     */
    public SelectionItem(final EntrySpec entrySpec, final boolean canShare, final boolean canDelete) {
        this.entry = null;
        this.trashedCache = null;
        if (entrySpec != null) {
            this.entrySpec = entrySpec;
            this.canShare = canShare;
            this.canDelete = canDelete;
            return;
        }
        throw new NullPointerException();
    }

    public SelectionItem(final EntryFields entryFields) {
        this.entry = null;
        this.trashedCache = null;
        if (entryFields == null) {
            throw new NullPointerException();
        }
        this.entry = entryFields;
        final EntrySpec entrySpec = entryFields.getEntrySpec();
        if (entrySpec != null) {
            this.entrySpec = entrySpec;
            // canShare comes from isDownloaded and canDelete from isReadOnly; they back
            // isRemovable and isReadOnly respectively.
            this.canShare = entryFields.isDownloaded();
            this.canDelete = entryFields.isReadOnly();
            return;
        }
        throw new NullPointerException();
    }

    public SelectionItem(final Parcel parcel) {
        this.entry = null;
        this.trashedCache = null;
        if (parcel != null) {
            // Reads in the order writeToParcel writes: the spec, then a canShare byte, then a
            // canDelete byte, where 1 means true.
            this.entrySpec = (EntrySpec)parcel.readParcelable(EntrySpec.class.getClassLoader());
            final boolean shareFlag = parcel.readByte() == 1;
            this.canShare = shareFlag;
            this.canDelete = (parcel.readByte() == 1);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Keeps list order and adds one entry per item, with no removal of duplicates.
     */
    public static ImmutableList<EntryFields> getEntries(final ImmutableList<SelectionItem> list) {
        final ImmutableList.Builder<EntryFields> immutableListBuilder = new ImmutableList.Builder<>();
        final Iterator<SelectionItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            immutableListBuilder.add(iterator.next().entry);
        }
        return immutableListBuilder.build();
    }

    /**
     * Builds a set, so two items with equal specs contribute a single element.
     */
    public static ImmutableSet<EntrySpec> getEntrySpecs(final ImmutableList<SelectionItem> list) {
        final ImmutableSet.Builder<EntrySpec> builder = new ImmutableSet.Builder<>();
        final Iterator<SelectionItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            builder.add(iterator.next().entrySpec);
        }
        return builder.build();
    }

    @Override
    public final EntrySpec getKey() {
        return this.entrySpec;
    }

    @Override
    public final boolean isRemovable() {
        return this.canShare;
    }

    @Override
    public final boolean isReadOnly() {
        return this.canDelete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two items are equal when their specs are equal, whatever their flags or entries.
     */
    @Override
    public boolean equals(final Object o) {
        boolean result = true;
        if (this != o) {
            if (!(o instanceof SelectionItem)) {
                result = false;
            }
            else {
                result = this.entrySpec.equals(((SelectionItem)o).entrySpec);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.entrySpec.hashCode();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // A null parcel throws NullPointerException; the write order must match the Parcel
        // constructor.
        if (parcel != null) {
            parcel.writeParcelable(this.entrySpec, flags);
            byte shareFlag;
            if (this.canShare) {
                shareFlag = 1;
            }
            else {
                shareFlag = 0;
            }
            parcel.writeByte(shareFlag);
            parcel.writeByte((byte)(this.canDelete ? 1 : 0));
            return;
        }
        throw new NullPointerException();
    }
}
