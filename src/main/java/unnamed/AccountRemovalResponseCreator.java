/*
 * Rebuilds an AccountRemovalResponse from a tagged-field Parcel and makes typed arrays of it.
 * createFromParcel loops until the end position from ParcelReader.readHeader, keeping field 1 as
 * the version int and field 2 as a String and passing over other ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.AccountRemovalResponse;

public final class AccountRemovalResponseCreator implements Parcelable.Creator<AccountRemovalResponse> {
    @Override
    public final AccountRemovalResponse createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    // The skip is taken from the current position, which is after the header and
                    // after the extra size int when the upper 16 bits are all ones.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        // A position past the end means a field's size ran over the object's bounds, and this is
        // reported with the end position in the message.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        return new AccountRemovalResponse(versionCode, str);
    }

    @Override
    public final AccountRemovalResponse[] newArray(int i) {
        return new AccountRemovalResponse[i];
    }
}
