/*
 * Rebuilds an AccountRemovalRequest from a Parcel that holds an object header followed by tagged
 * fields, and makes typed arrays of it for the Parcelable machinery. createFromParcel reads fields
 * up to the end position returned by ParcelReader.readHeader. It keeps field 1 as the version int,
 * field 2 as a String and field 3 as an Account, skips any other id, and then checks that it
 * stopped exactly at that end.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.AccountRemovalRequest;

public final class AccountRemovalRequestCreator implements Parcelable.Creator<AccountRemovalRequest> {
    @Override
    public final AccountRemovalRequest createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String str = null;
        Account account = null;
        // Each field header keeps its id in the low 16 bits. A repeated id overwrites the earlier
        // value, and an absent id leaves 0 or null.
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
                    account = ParcelReader.readParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                default:
                    // Unknown ids are stepped over by their size. For example, header 327689 has
                    // id 9 and an upper half of 5, so the position moves 5 bytes past the header.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        return new AccountRemovalRequest(versionCode, str, account);
    }

    @Override
    public final AccountRemovalRequest[] newArray(int i) {
        return new AccountRemovalRequest[i];
    }
}
