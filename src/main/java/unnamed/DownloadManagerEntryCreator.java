/*
 * Parcelable creator that rebuilds a DownloadManagerEntry through its Parcel constructor and
 * allocates typed arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.docs.downloadmanager.DownloadManagerEntry;

public final class DownloadManagerEntryCreator implements Parcelable.Creator<DownloadManagerEntry> {
    @Override
    public final DownloadManagerEntry createFromParcel(Parcel parcel) {
        return new DownloadManagerEntry(parcel);
    }

    @Override
    public final DownloadManagerEntry[] newArray(int i) {
        return new DownloadManagerEntry[i];
    }
}
