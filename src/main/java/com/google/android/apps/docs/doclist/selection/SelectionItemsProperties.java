/*
 * Summarises a list of selected items: whether any is a Plus media item, how many have canShare
 * set, and whether their shortcut targets agree. It is computed once from the list and never
 * changes afterwards. It parcels as a byte, an int, a byte and a ResourceSpec, in the same order
 * for both reading and writing.
 */
package com.google.android.apps.docs.doclist.selection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Iterator;
import java.util.List;

import unnamed.SelectionItemsPropertiesCreator;

public class SelectionItemsProperties implements Parcelable
{
    public static final Parcelable.Creator<SelectionItemsProperties> CREATOR;
    public final boolean containsPlusMedia;
    public final int sharedCount;
    public final boolean isAmbiguous;
    public final ResourceSpec resourceSpec;

    static {
        CREATOR = new SelectionItemsPropertiesCreator();
    }

    public SelectionItemsProperties(final Parcel parcel) {
        this.containsPlusMedia = (parcel.readByte() != 0);
        this.sharedCount = parcel.readInt();
        this.isAmbiguous = (parcel.readByte() != 0);
        this.resourceSpec = (ResourceSpec)parcel.readParcelable(this.getClass().getClassLoader());
    }

    /**
     * Every item must carry an entry, or a NullPointerException is thrown; an empty list gives
     * false, 0, false and null.
     */
    public SelectionItemsProperties(final List<SelectionItem> list) {
        final Iterator<SelectionItem> iterator = list.iterator();
        boolean containsPlusMedia = false;
        boolean hasDifferentTargets = false;
        ResourceSpec resourceSpec = null;
        int sharedCount = 0;
        // Becomes 1 once any item has no shortcut target.
        int hasItemWithoutTarget = 0;
        String firstTarget = null;
        while (iterator.hasNext()) {
            final SelectionItem selectionItem = iterator.next();
            if (selectionItem.entry == null) {
                throw new NullPointerException();
            }
            final String shortcutTarget = selectionItem.entry.getShortcutTarget();
            // Any attribute other than NOT_PLUS_MEDIA_ITEM counts, including null.
            if (!PlusMediaAttribute.NOT_PLUS_MEDIA_ITEM.equals(selectionItem.entry.getPlusMedia())) {
                containsPlusMedia = true;
            }
            if (selectionItem.canShare) {
                ++sharedCount;
            }
            if (shortcutTarget == null) {
                hasItemWithoutTarget = 1;
            }
            else if (firstTarget == null) {
                // The first item with a target supplies resourceSpec; later items with the same
                // target change nothing.
                resourceSpec = selectionItem.entry.getResourceSpec();
                firstTarget = shortcutTarget;
            }
            else {
                if (shortcutTarget.equals(firstTarget)) {
                    continue;
                }
                hasDifferentTargets = true;
            }
        }
        this.containsPlusMedia = containsPlusMedia;
        this.sharedCount = sharedCount;
        // This reduces to: the targets differ, or some item lacks a target while the first
        // targeted item gave a non-null resourceSpec. For example, targets "a" and none are
        // ambiguous and keep the spec, "a" and "b" are ambiguous and drop it, and "a" and "a" are
        // not ambiguous.
        if (hasDifferentTargets || ((hasItemWithoutTarget != 0 || resourceSpec != null) && hasItemWithoutTarget != 0 && resourceSpec != null)) {
            this.isAmbiguous = true;
        }
        else {
            this.isAmbiguous = false;
        }
        // With conflicting targets there is no single resourceSpec to report.
        if (hasDifferentTargets) {
            resourceSpec = null;
        }
        this.resourceSpec = resourceSpec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeByte((byte)(this.containsPlusMedia ? 1 : 0));
        parcel.writeInt(this.sharedCount);
        parcel.writeByte((byte)(this.isAmbiguous ? 1 : 0));
        parcel.writeParcelable(this.resourceSpec, 0);
    }
}
