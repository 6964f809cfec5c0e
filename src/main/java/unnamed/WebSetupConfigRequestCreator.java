/*
 * Rebuilds a WebSetupConfigRequest from a tagged-field Parcel. It reads the version int for id 1
 * and an AppDescription for id 2 through AppDescription.CREATOR. Other ids are skipped by size.
 * The constructor runs once the position stops exactly at end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.WebSetupConfigRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;

public final class WebSetupConfigRequestCreator implements Parcelable.Creator<WebSetupConfigRequest> {
    @Override
    public final WebSetupConfigRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // If id 1 or id 2 never appears, version stays 0 and appDescription stays null.
        int versionCode = 0;
        AppDescription appDescription = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    // A second id 2 replaces the first AppDescription.
                    appDescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // Example: header 0x00100003 is id 3 and skips 16 bytes. Header 0xFFFF0003
                    // reads the length from the next int and skips that many bytes after it.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // If the position has moved past end, ParcelReadException is thrown with the end offset in
        // its message.
        if (parcel.dataPosition() == end) {
            return new WebSetupConfigRequest(versionCode, appDescription);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    /**
     * Returns an array of the given length whose slots are all null.
     */
    public final WebSetupConfigRequest[] newArray(int size)
    {
        return new WebSetupConfigRequest[size];
    }
}
