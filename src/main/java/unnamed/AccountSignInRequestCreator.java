/*
 * Rebuilds an AccountSignInRequest from a tagged-field Parcel. createFromParcel walks the fields
 * up to the end position from ParcelReader.readHeader. It reads the version int, two booleans
 * stored as ints, and three nested Parcelables through their own CREATORs, and skips ids it does
 * not know. Fields are matched by id, so they may arrive in any order, but the constructor takes
 * them in one fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.AccountSignInRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

public final class AccountSignInRequestCreator implements Parcelable.Creator<AccountSignInRequest> {
    @Override
    public final AccountSignInRequest createFromParcel(Parcel parcel) {
        CaptchaSolution captchaSolution = null;
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        AccountCredentials accountCredentials = null;
        AppDescription appDescription = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    appDescription = ParcelReader.readParcelable(parcel, readHeader, AppDescription.CREATOR);
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    // A boolean is stored as a 4-byte int, and any non-zero value reads as true,
                    // not only 1.
                    firstFlag = parcel.readInt() != 0;
                    break;
                case 4:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    secondFlag = parcel.readInt() != 0;
                    break;
                case 5:
                    // Each nested object stays null when its id never appears, so the constructor
                    // may receive null for it.
                    captchaSolution = ParcelReader.readParcelable(parcel, readHeader, CaptchaSolution.CREATOR);
                    break;
                case 6:
                    accountCredentials = ParcelReader.readParcelable(parcel, readHeader, AccountCredentials.CREATOR);
                    break;
                default:
                    // An unknown id is skipped by the size in the upper 16 bits, or by the
                    // following int when those bits are all ones.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        // The object must end exactly at the header's end position. Landing past it means a field
        // overran the object.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        // The arguments follow the constructor's order rather than the local declarations: the
        // captcha read from id 5 goes fifth and the credentials from id 6 go sixth.
        return new AccountSignInRequest(versionCode, appDescription, firstFlag, secondFlag, captchaSolution, accountCredentials);
    }

    @Override
    public final AccountSignInRequest[] newArray(int i) {
        return new AccountSignInRequest[i];
    }
}
