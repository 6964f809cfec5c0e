/*
 * Recreates NavigationView.SavedState objects from a Parcel for the Parcelable framework, passing
 * the given class loader, or null when none is supplied. It also allocates typed arrays for
 * newArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.NavigationView;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<NavigationView.SavedState> {
    @Override
    public final NavigationView.SavedState createFromParcel(Parcel in) {
        return new NavigationView.SavedState(in, null);
    }

    @Override
    public final NavigationView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new NavigationView.SavedState(in, loader);
    }

    @Override
    public final NavigationView.SavedState[] newArray(int size) {
        return new NavigationView.SavedState[size];
    }
}
