/*
 * Parcelable creator that rebuilds MediaBrowserCompat.MediaItem objects from a Parcel and
 * allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;

public final class MediaItemCreator implements Parcelable.Creator<MediaBrowserCompat.MediaItem> {
    @Override
    public final MediaBrowserCompat.MediaItem createFromParcel(Parcel parcel) {
        return new MediaBrowserCompat.MediaItem(parcel);
    }

    @Override
    public final MediaBrowserCompat.MediaItem[] newArray(int size) {
        return new MediaBrowserCompat.MediaItem[size];
    }
}
