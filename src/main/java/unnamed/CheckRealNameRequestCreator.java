/*
 * Rebuilds a CheckRealNameRequest from a tagged-field Parcel. createFromParcel reads up to the end
 * position from ParcelReader.readHeader: field 1 is the version int, field 2 an AppDescription
 * read through its CREATOR, and fields 3 and 4 two Strings. Other ids are skipped, and the read
 * must end exactly at that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.CheckRealNameRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;

public final class CheckRealNameRequestCreator implements Parcelable.Creator<CheckRealNameRequest> {
    @Override
    public final CheckRealNameRequest createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String firstString = null;
        String secondString = null;
        AppDescription appDescription = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    // The nested description carries its own size in its header, and
                    // ParcelReader.readParcelable reads it with AppDescription.CREATOR.
                    appDescription = ParcelReader.readParcelable(parcel, readHeader, AppDescription.CREATOR);
                    break;
                case 3:
                    // Ids 3 and 4 feed the constructor's third and fourth arguments. A missing id
                    // leaves that argument null.
                    firstString = ParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    secondString = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    // An id with no case is skipped: the position is advanced by its size, taken
                    // from the upper 16 bits or from the next int when those bits are all ones.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        // The constructor receives the version, the description and then the strings from ids 3
        // and 4, in that order.
        return new CheckRealNameRequest(versionCode, appDescription, firstString, secondString);
    }

    @Override
    public final CheckRealNameRequest[] newArray(int i) {
        return new CheckRealNameRequest[i];
    }
}
