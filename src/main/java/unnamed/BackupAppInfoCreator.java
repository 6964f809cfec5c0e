/*
 * Parcelable creator that rebuilds BackupAppInfo objects through the class's Parcel constructor
 * and allocates typed arrays of the requested length for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.drive.carbon.BackupAppInfo;

public final class BackupAppInfoCreator implements Parcelable.Creator<BackupAppInfo> {
    @Override
    public final BackupAppInfo createFromParcel(Parcel parcel) {
        return new BackupAppInfo(parcel);
    }

    @Override
    public final BackupAppInfo[] newArray(int i) {
        return new BackupAppInfo[i];
    }
}
