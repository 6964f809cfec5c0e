/*
 * Rebuilds a VerifyPinResponse from a tagged-field Parcel. Up to the end offset from readHeader,
 * ids 1 and 2 are read as ints and id 3 as a string. Any other id is skipped by its size. The
 * three values then go to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.VerifyPinResponse;

public final class VerifyPinResponseCreator implements Parcelable.Creator<VerifyPinResponse> {
    @Override
    public final VerifyPinResponse createFromParcel(Parcel parcel) {
        // Without id 2 this stays 0, and without id 3 the string stays null.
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
                    // Id 2 is a raw int. No range is checked here.
                    intField2 = parcel.readInt();
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // Example: header 0x00040005 is id 5 and skips 4 bytes. Header 0xFFFF0005
                    // reads the length from the following int.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // The position must equal end. An overread throws ParcelReadException, which carries the
        // end offset.
        if (parcel.dataPosition() == end) {
            return new VerifyPinResponse(versionCode, intField2, stringField3);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public final VerifyPinResponse[] newArray(int size)
    {
        return new VerifyPinResponse[size];
    }
}
