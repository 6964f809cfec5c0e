/*
 * Rebuilds MediaSessionCompat.ResultReceiverWrapper objects from a Parcel by handing the parcel to
 * the wrapper's own constructor. It also allocates arrays of the requested length for the
 * Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class ResultReceiverWrapperCreator implements Parcelable.Creator<MediaSessionCompat.ResultReceiverWrapper> {
    @Override
    public final MediaSessionCompat.ResultReceiverWrapper createFromParcel(Parcel parcel) {
        return new MediaSessionCompat.ResultReceiverWrapper(parcel);
    }

    public final MediaSessionCompat.ResultReceiverWrapper[] newArray(int i) {
        return new MediaSessionCompat.ResultReceiverWrapper[i];
    }
}
