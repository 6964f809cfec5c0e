/*
 * Rebuilds a ClearTokenResponse from a tagged-field Parcel and makes typed arrays of it.
 * createFromParcel keeps field 1 as the version int and field 2 as a String until the end position
 * from ParcelReader.readHeader, and passes over any other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.ClearTokenResponse;

public final class ClearTokenResponseCreator implements Parcelable.Creator<ClearTokenResponse> {
    @Override
    public final ClearTokenResponse createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    // The version field is checked against a 4-byte size before the int is read.
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    // When the upper 16 bits are all ones, the size is read as an extra int before
                    // the position moves.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        // A read that ends past the header's end position is rejected, with that end position in
        // the message.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        return new ClearTokenResponse(versionCode, str);
    }

    @Override
    public final ClearTokenResponse[] newArray(int i) {
        return new ClearTokenResponse[i];
    }
}
