/*
 * Rebuilds an UpdateCredentialsRequest from a tagged-field Parcel. It reads the end offset, then
 * loops over header ints. It keeps the version int and two nested parcelables decoded through
 * their own CREATORs, and skips any other id by its encoded size. The loop stops at end and the
 * three values go to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.UpdateCredentialsRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

public final class UpdateCredentialsRequestCreator implements Parcelable.Creator<UpdateCredentialsRequest> {
    @Override
    public final UpdateCredentialsRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // If id 2 or id 3 never appears, that object stays null, and a missing id 1 leaves
        // versionCode at 0.
        AccountCredentials credentials = null;
        int versionCode = 0;
        CaptchaSolution captchaSolution = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only ids 1, 2 and 3 have cases. A repeated id overwrites the earlier value.
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    credentials = ParcelReader.readParcelable(parcel, header, AccountCredentials.CREATOR);
                    break;
                case 3:
                    captchaSolution = ParcelReader.readParcelable(parcel, header, CaptchaSolution.CREATOR);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // Header 0x00080004 is id 4 and skips 8 bytes. Header 0xFFFF0004 first reads
                    // an int that gives the byte count.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // The position must equal end exactly. Overshooting it throws instead of returning.
        if (parcel.dataPosition() == end) {
            // The constructor takes the values in field-id order 1, 2, 3.
            return new UpdateCredentialsRequest(versionCode, credentials, captchaSolution);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public final UpdateCredentialsRequest[] newArray(int size)
    {
        return new UpdateCredentialsRequest[size];
    }
}
