/*
 * Lets Android rebuild discussion handles from a parcel, leaving the field reading to the handle's
 * parcel constructor, and allocates typed arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.discussion.bridge.ParcelableDiscussionHandle;

public final class ParcelableDiscussionHandleCreator implements Parcelable.Creator<ParcelableDiscussionHandle>
{
    @Override
    public final ParcelableDiscussionHandle createFromParcel(final Parcel parcel) {
        return new ParcelableDiscussionHandle(parcel);
    }
    
    @Override
    public final ParcelableDiscussionHandle[] newArray(final int n) {
        return new ParcelableDiscussionHandle[n];
    }
}
