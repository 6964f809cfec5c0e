/*
 * Rebuilds a DeviceManagementInfoResponse from a tagged-field Parcel and makes typed arrays of it.
 * createFromParcel reads up to the end position from ParcelReader.readHeader. It keeps field 1 as
 * the version int, field 2 as a String and field 3 as a boolean, skips other ids, and checks that
 * it stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.DeviceManagementInfoResponse;

public final class DeviceManagementInfoResponseCreator implements Parcelable.Creator<DeviceManagementInfoResponse> {
    @Override
    public final DeviceManagementInfoResponse createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String str = null;
        // This stays false when id 3 is absent.
        boolean flag = false;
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
                case 3:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    // The boolean is stored as a 4-byte int, and any non-zero value gives true.
                    flag = parcel.readInt() != 0;
                    break;
                default:
                    // Skipping by the encoded size keeps the loop in step with the field layout
                    // even for ids it does not read.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        // An end position other than the header's means a field's size ran over the object.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        return new DeviceManagementInfoResponse(versionCode, str, flag);
    }

    @Override
    public final DeviceManagementInfoResponse[] newArray(int i) {
        return new DeviceManagementInfoResponse[i];
    }
}
