/*
 * Parcelable creator that rebuilds SelectionItemsProperties through its parcel constructor and
 * allocates arrays of the requested size for the parcel framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.doclist.selection.SelectionItemsProperties;

public final class SelectionItemsPropertiesCreator implements Parcelable.Creator<SelectionItemsProperties> {
    @Override
    public final SelectionItemsProperties createFromParcel(Parcel parcel) {
        return new SelectionItemsProperties(parcel);
    }

    @Override
    public final SelectionItemsProperties[] newArray(int size) {
        return new SelectionItemsProperties[size];
    }
}
