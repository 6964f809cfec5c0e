/*
 * Rebuilds a zzad from a Parcel by reading a header that gives the end position, then looping over
 * tagged fields until that position: ids 1 and 3 are 4-byte ints, id 2 is an Account and id 4 is a
 * GoogleSignInAccount. Any id that is absent keeps its default of 0 or null, and a repeated id
 * overwrites the earlier value. Any other id goes to the two-argument readParcelable, and its
 * result is dropped.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.zzad;

public final class AccountRequestCreator implements Parcelable.Creator<zzad> {
    @Override
    public final zzad createFromParcel(Parcel parcel2) {
        int end = ParcelReader.readHeader(parcel2);
        int versionCode = 0;
        Account account = null;
        int i = 0;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel2.dataPosition() < end) {
            int readInt = parcel2.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    versionCode = parcel2.readInt();
                    break;
                case 2:
                    account = ParcelReader.readParcelable(parcel2, readInt, Account.CREATOR);
                    break;
                case 3:
                    ParcelReader.validateSize(parcel2, readInt, 4);
                    i = parcel2.readInt();
                    break;
                case 4:
                    googleSignInAccount = ParcelReader.readParcelable(parcel2, readInt, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel2, readInt);
                    break;
            }
        }
        // The loop stops only once the position reaches or passes end, so a different position
        // here means a field read past end, and the parcel is rejected.
        if (parcel2.dataPosition() == end) {
            return new zzad(versionCode, account, i, googleSignInAccount);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel2);
    }

    @Override
    public final zzad[] newArray(int i) {
        return new zzad[i];
    }
}
