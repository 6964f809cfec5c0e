/*
 * A Parcelable creator that rebuilds Fragment.SavedState objects from a parcel and makes
 * null-filled Fragment.SavedState arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public final class FragmentSavedStateCreator implements Parcelable.Creator<Fragment.SavedState> {
    @Override
    public final Fragment.SavedState createFromParcel(Parcel parcel) {
        return new Fragment.SavedState(parcel);
    }

    public final Fragment.SavedState[] newArray(int size) {
        return new Fragment.SavedState[size];
    }
}
