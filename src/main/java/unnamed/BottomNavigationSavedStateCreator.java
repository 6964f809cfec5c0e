/*
 * Parcelable creator that rebuilds BottomNavigationPresenter.SavedState through its Parcel
 * constructor; newArray returns an array of the requested length with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.internal.BottomNavigationPresenter;

public final class BottomNavigationSavedStateCreator
implements Parcelable.Creator<BottomNavigationPresenter.SavedState> {

    @Override
    public BottomNavigationPresenter.SavedState createFromParcel(Parcel parcel) {
        return new BottomNavigationPresenter.SavedState(parcel);
    }

    public BottomNavigationPresenter.SavedState[] newArray(int paramInt) {
        return new BottomNavigationPresenter.SavedState[paramInt];
    }
}
