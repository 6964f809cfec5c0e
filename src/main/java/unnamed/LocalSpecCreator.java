/*
 * Recreates a LocalSpec from a Parcel by reading one string, and sizes LocalSpec arrays for
 * Android's Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.LocalSpec;

public final class LocalSpecCreator implements Parcelable.Creator<LocalSpec> {
    @Override
    public final LocalSpec createFromParcel(Parcel parcel) {
        return new LocalSpec(parcel.readString());
    }

    @Override
    public final LocalSpec[] newArray(int size) {
        return new LocalSpec[size];
    }
}
