/*
 * Parcelable creator that rebuilds a DownloadSpec from a parcel; newArray returns an array of n
 * null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.download.DownloadSpec;

public final class DownloadSpecCreator
implements Parcelable.Creator<DownloadSpec> {

    @Override
    public final DownloadSpec createFromParcel(Parcel parcel) {
        return new DownloadSpec(parcel);
    }

    @Override
    public final DownloadSpec[] newArray(int n) {
        return new DownloadSpec[n];
    }
}
