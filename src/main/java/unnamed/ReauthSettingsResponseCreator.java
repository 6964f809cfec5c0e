/*
 * Rebuilds a ReauthSettingsResponse from a tagged-field Parcel. An end offset comes from
 * ParcelReader.readHeader. The loop then reads each header, keys on its low 16 bits and fills one
 * of four locals: version, an int, and two nested parcelables read through their own CREATORs. The
 * loop stops at end and the locals go to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.PasswordSettings;
import com.google.android.gms.auth.firstparty.dataservice.PinSettings;
import com.google.android.gms.auth.firstparty.dataservice.ReauthSettingsResponse;

public final class ReauthSettingsResponseCreator implements Parcelable.Creator<ReauthSettingsResponse> {
    @Override
    public final ReauthSettingsResponse createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Without id 3 or id 4 the nested settings stay null, and without id 1 or id 2 the ints
        // stay 0.
        PasswordSettings passwordSettings = null;
        int intField2 = 0;
        int versionCode = 0;
        PinSettings pinSettings = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only ids 1 to 4 have cases. Any other id, 0 included, falls to default and is
            // skipped.
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, header, 4);
                    intField2 = parcel.readInt();
                    break;
                case 3:
                    passwordSettings = ParcelReader.readParcelable(parcel, header, PasswordSettings.CREATOR);
                    break;
                case 4:
                    pinSettings = ParcelReader.readParcelable(parcel, header, PinSettings.CREATOR);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // For example, header 0x00080005 is id 5 and skips 8 bytes, while 0xFFFF0005
                    // reads its byte count from the next int first.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // The position has to equal end. Overshooting it throws rather than returning a partly
        // read object.
        if (parcel.dataPosition() == end) {
            // The arguments are passed in field-id order 1, 2, 3, 4.
            return new ReauthSettingsResponse(versionCode, intField2, passwordSettings, pinSettings);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public final ReauthSettingsResponse[] newArray(int size)
    {
        return new ReauthSettingsResponse[size];
    }
}
