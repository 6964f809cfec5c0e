/*
 * Parcelable creator for MediaSessionCompat.QueueItem: it rebuilds an item through its Parcel
 * constructor and allocates typed arrays whose slots start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class QueueItemCreator
        implements Parcelable.Creator<MediaSessionCompat.QueueItem>
{
    @Override
    public final MediaSessionCompat.QueueItem createFromParcel(Parcel in)
    {
        return new MediaSessionCompat.QueueItem(in);
    }

    @Override
    public final MediaSessionCompat.QueueItem[] newArray(int size)
    {
        return new MediaSessionCompat.QueueItem[size];
    }
}
