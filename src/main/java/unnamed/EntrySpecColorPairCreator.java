/*
 * Parcelable creator for EntrySpecColorPair. It rebuilds each instance through the Parcel
 * constructor, and newArray returns an array of the requested size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.doclist.foldercolor.EntrySpecColorPair;

public final class EntrySpecColorPairCreator implements Parcelable.Creator<EntrySpecColorPair> {
    @Override
    public final EntrySpecColorPair createFromParcel(Parcel parcel) {
        return new EntrySpecColorPair(parcel);
    }

    @Override
    public final EntrySpecColorPair[] newArray(int size) {
        return new EntrySpecColorPair[size];
    }
}
