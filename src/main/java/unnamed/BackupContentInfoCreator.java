/*
 * Parcelable creator that rebuilds BackupContentInfo objects through the class's Parcel
 * constructor and allocates typed arrays of the requested length for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.drive.carbon.BackupContentInfo;

public final class BackupContentInfoCreator implements Parcelable.Creator<BackupContentInfo> {
    @Override
    public final BackupContentInfo createFromParcel(Parcel parcel) {
        return new BackupContentInfo(parcel);
    }

    @Override
    public final BackupContentInfo[] newArray(int i) {
        return new BackupContentInfo[i];
    }
}
