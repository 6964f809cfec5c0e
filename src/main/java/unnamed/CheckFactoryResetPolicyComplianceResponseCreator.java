/*
 * Rebuilds a CheckFactoryResetPolicyComplianceResponse from a tagged-field Parcel.
 * createFromParcel reads the version from field 1 and an int value from field 3 until the end
 * position from ParcelReader.readHeader. It has no case for id 2, so a field with that id is
 * skipped like any unknown one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.CheckFactoryResetPolicyComplianceResponse;

public final class CheckFactoryResetPolicyComplianceResponseCreator implements Parcelable.Creator<CheckFactoryResetPolicyComplianceResponse> {
    @Override
    public final CheckFactoryResetPolicyComplianceResponse createFromParcel(Parcel parcel) {
        // This stays 0 when field 3 is absent, so 0 cannot be told apart from a missing value.
        int value = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    versionCode = parcel.readInt();
                    break;
                case 3:
                    // ParcelReader.validateSize is given 4, the byte width of the int read next.
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    value = parcel.readInt();
                    break;
                default:
                    // Unknown ids, including 2, move the position forward by their size without
                    // reading.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        // Ending past the header's end position means a field size overran the object.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        return new CheckFactoryResetPolicyComplianceResponse(versionCode, value);
    }

    @Override
    public final CheckFactoryResetPolicyComplianceResponse[] newArray(int i) {
        return new CheckFactoryResetPolicyComplianceResponse[i];
    }
}
