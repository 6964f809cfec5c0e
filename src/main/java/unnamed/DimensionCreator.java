/*
 * Rebuilds a Dimension from two consecutive ints in the parcel, passed to its constructor in read
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.docs.images.Dimension;

public final class DimensionCreator implements Parcelable.Creator<Dimension> {
    @Override
    public final Dimension createFromParcel(Parcel parcel) {
        return new Dimension(parcel.readInt(), parcel.readInt());
    }

    /**
     * Array factory required by Parcelable.Creator; every slot starts null.
     */
    public final Dimension[] newArray(int size) {
        return new Dimension[size];
    }
}
