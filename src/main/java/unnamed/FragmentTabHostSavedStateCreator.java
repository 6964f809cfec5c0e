/*
 * Parcelable creator that rebuilds a FragmentTabHost.SavedState from a Parcel. For newArray, it
 * returns an array of the requested size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

public final class FragmentTabHostSavedStateCreator implements Parcelable.Creator<FragmentTabHost.SavedState> {
	@Override
	public final FragmentTabHost.SavedState createFromParcel(Parcel parcel) {
		return new FragmentTabHost.SavedState(parcel);
	}

	@Override
	public final FragmentTabHost.SavedState[] newArray(int i) {
		return new FragmentTabHost.SavedState[i];
	}
}
