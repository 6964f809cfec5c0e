/*
 * Rebuilds a CheckFactoryResetPolicyComplianceRequest from a tagged-field Parcel and makes typed
 * arrays of it. createFromParcel reads field 1 as the version int and field 2 as a String until
 * the end position from ParcelReader.readHeader, skips other ids, and rejects a read that ends
 * past that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.CheckFactoryResetPolicyComplianceRequest;

public final class CheckFactoryResetPolicyComplianceRequestCreator implements Parcelable.Creator<CheckFactoryResetPolicyComplianceRequest> {
    @Override
    public final CheckFactoryResetPolicyComplianceRequest createFromParcel(Parcel parcel) {
        int versionCode = 0;
        // The value returned here is the absolute end position of this object, and it bounds the
        // loop.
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
                    // The size comes from the upper 16 bits unless they are all ones, in which
                    // case the next int holds the size.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        return new CheckFactoryResetPolicyComplianceRequest(versionCode, str);
    }

    @Override
    public final CheckFactoryResetPolicyComplianceRequest[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new CheckFactoryResetPolicyComplianceRequest[i];
    }
}
