/*
 * Parcelable creator for ViewGroupViewFinder: createFromParcel passes the parcel to the finder's
 * Parcel constructor, and newArray allocates an empty typed array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.material.featurehighlight.ViewGroupViewFinder;

public final class ViewGroupViewFinderCreator
    implements Parcelable.Creator<ViewGroupViewFinder>
{

    @Override
    public final ViewGroupViewFinder createFromParcel(Parcel in)
    {
        return new ViewGroupViewFinder(in);
    }

    @Override
    public final ViewGroupViewFinder[] newArray(int size)
    {
        return new ViewGroupViewFinder[size];
    }
}
