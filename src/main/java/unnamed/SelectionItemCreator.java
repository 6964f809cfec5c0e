/*
 * Parcelable creator that rebuilds a SelectionItem from a parcel through its parcel constructor
 * and makes typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

public final class SelectionItemCreator implements Parcelable.Creator<SelectionItem> {
    @Override
    public final SelectionItem createFromParcel(Parcel parcel) {
        return new SelectionItem(parcel);
    }

    @Override
    public final SelectionItem[] newArray(int size) {
        return new SelectionItem[size];
    }
}
