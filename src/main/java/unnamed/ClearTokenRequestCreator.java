/*
 * Rebuilds a ClearTokenRequest from a tagged-field Parcel and makes typed arrays of it.
 * createFromParcel reads field 1 as the version int and field 2 as a String up to the end position
 * from ParcelReader.readHeader, and other ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.ClearTokenRequest;

public final class ClearTokenRequestCreator implements Parcelable.Creator<ClearTokenRequest> {
    @Override
    public final ClearTokenRequest createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        // This stays null when id 2 is absent, and a repeated id 2 keeps only the last value.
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
                    // Skipping by size lets the loop pass fields it has no case for without
                    // reading their contents.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        // The check follows the loop because only the position after the last field shows an
        // overrun.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        return new ClearTokenRequest(versionCode, str);
    }

    @Override
    public final ClearTokenRequest[] newArray(int i) {
        return new ClearTokenRequest[i];
    }
}
