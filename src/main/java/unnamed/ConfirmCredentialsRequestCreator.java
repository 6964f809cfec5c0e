/*
 * Rebuilds a ConfirmCredentialsRequest from a tagged-field Parcel. createFromParcel reads up to
 * the end position from ParcelReader.readHeader: field 1 is the version int, and fields 2 and 3
 * are nested AccountCredentials and CaptchaSolution objects read through their CREATORs. Other ids
 * are skipped. The result is returned only when the read ends exactly at that position, and
 * otherwise a ParcelReadException is thrown.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.ConfirmCredentialsRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

public final class ConfirmCredentialsRequestCreator implements Parcelable.Creator<ConfirmCredentialsRequest> {
    @Override
    public final ConfirmCredentialsRequest createFromParcel(Parcel parcel) {
        CaptchaSolution captchaSolution = null;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        AccountCredentials accountCredentials = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    // Each nested object is read by ParcelReader.readParcelable with the matching
                    // CREATOR, and it stays null if its id never appears.
                    accountCredentials = ParcelReader.readParcelable(parcel, readHeader, AccountCredentials.CREATOR);
                    break;
                case 3:
                    captchaSolution = ParcelReader.readParcelable(parcel, readHeader, CaptchaSolution.CREATOR);
                    break;
                default:
                    // The size of an unknown field comes from the upper 16 bits of its header, or
                    // from the next int when those bits are all ones.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        // The check is written inverted compared with the other creators: success returns inside
        // the branch and the throw comes after it, but the condition is the same.
        if (parcel.dataPosition() == validateObjectHeader) {
            return new ConfirmCredentialsRequest(versionCode, accountCredentials, captchaSolution);
        }
        // Reached only when the position is past the end, which means a field's size overran the
        // object.
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
    }

    @Override
    public final ConfirmCredentialsRequest[] newArray(int i) {
        return new ConfirmCredentialsRequest[i];
    }
}
