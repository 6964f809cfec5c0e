/*
 * Rebuilds a ValidateAccountCredentialsResponse from a tagged-field Parcel. Within the end offset
 * from readHeader, ids 1 and 2 are read as ints and id 3 as a string. Any other id is skipped by
 * its size. The loop stops at end and the constructor gets the values in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.ValidateAccountCredentialsResponse;

public final class ValidateAccountCredentialsResponseCreator implements Parcelable.Creator<ValidateAccountCredentialsResponse> {
    @Override
    public final ValidateAccountCredentialsResponse createFromParcel(Parcel parcel) {
        // A missing id 2 leaves this at 0, and a missing id 3 leaves stringField3 null.
        int intField2 = 0;
        int end = ParcelReader.readHeader(parcel);
        String stringField3 = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, header, 4);
                    // Id 2 is a raw int and is passed through without any check on its value.
                    intField2 = parcel.readInt();
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // Example: header 0x000C0007 is id 7 and skips 12 bytes. Header 0xFFFF0007
                    // reads the skip length from the next int.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // Stopping exactly at end is required. Overshooting it throws ParcelReadException, which
        // reports the end offset.
        if (parcel.dataPosition() == end) {
            return new ValidateAccountCredentialsResponse(versionCode, intField2, stringField3);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public final ValidateAccountCredentialsResponse[] newArray(int size)
    {
        return new ValidateAccountCredentialsResponse[size];
    }
}
