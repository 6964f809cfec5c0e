/*
 * Rebuilds a CheckRealNameResponse from a tagged-field Parcel and makes typed arrays of it.
 * createFromParcel keeps field 1 as the version int and field 2 as a String, and skips other ids
 * until the end position from ParcelReader.readHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.CheckRealNameResponse;

public final class CheckRealNameResponseCreator implements Parcelable.Creator<CheckRealNameResponse> {
    @Override
    public final CheckRealNameResponse createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of the header pick the field. For example, header 262145 is id 1
            // with 4 in the upper half.
            switch (65535 & readHeader) {
                case 1:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        // A final position other than the end means the last field's size pushed the read past the
        // object.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        return new CheckRealNameResponse(versionCode, str);
    }

    @Override
    public final CheckRealNameResponse[] newArray(int i) {
        return new CheckRealNameResponse[i];
    }
}
