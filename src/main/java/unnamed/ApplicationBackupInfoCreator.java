/*
 * Parcelable creator for ApplicationBackupInfo. createFromParcel hands all reading to the Parcel
 * constructor, and newArray returns a null-filled typed array of the requested length, as the
 * Parcelable contract needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.drive.backup.ApplicationBackupInfo;

public final class ApplicationBackupInfoCreator implements Parcelable.Creator<ApplicationBackupInfo> {
    @Override // android.os.Parcelable.Creator
    public final ApplicationBackupInfo createFromParcel(Parcel parcel) {
        return new ApplicationBackupInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final ApplicationBackupInfo[] newArray(int i) {
        return new ApplicationBackupInfo[i];
    }
}
