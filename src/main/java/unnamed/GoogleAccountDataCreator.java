/*
 * Rebuilds a GoogleAccountData from a tagged-field Parcel. createFromParcel walks the fields up to
 * the end position from ParcelReader.readHeader. Field 1 is the version int, field 3 a boolean
 * stored as an int, field 4 a string list, fields 2, 5 and 6 Strings, and field 7 an Account read
 * through Account.CREATOR. Other ids are skipped, and the read must end exactly at that position.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountData;

import java.util.ArrayList;

public final class GoogleAccountDataCreator implements Parcelable.Creator<GoogleAccountData> {
    @Override
    public final GoogleAccountData createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        Account account = null;
        String thirdString = null;
        String secondString = null;
        // A raw ArrayList receives the result of ParcelReader.readStringList, and it stays null
        // when id 4 is absent.
        ArrayList arrayList = null;
        boolean flag = false;
        String firstString = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            switch (65535 & readHeader) {
                case 1:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    firstString = ParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, readHeader, 4);
                    // Any non-zero int reads as true.
                    flag = parcel.readInt() != 0;
                    break;
                case 4:
                    arrayList = ParcelReader.readStringList(parcel, readHeader);
                    break;
                case 5:
                    secondString = ParcelReader.readString(parcel, readHeader);
                    break;
                case 6:
                    thirdString = ParcelReader.readString(parcel, readHeader);
                    break;
                case 7:
                    // The Account is read with the platform's Account.CREATOR. An absent id 7
                    // leaves it null.
                    account = ParcelReader.readParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                default:
                    // The size is taken from the upper 16 bits, or from the next int when those
                    // bits are all ones, and added to the current position.
                    parcel.setDataPosition((readHeader & -65536) != -65536 ? (65535 & (readHeader >> 16)) + parcel.dataPosition() : parcel.readInt() + parcel.dataPosition());
                    break;
            }
        }
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(validateObjectHeader).toString(), parcel);
        }
        // The constructor receives the fields in id order 1 to 7, so the strings appear as first,
        // second and third even though they were declared in a different order.
        return new GoogleAccountData(versionCode, firstString, flag, arrayList, secondString, thirdString, account);
    }

    @Override
    public final GoogleAccountData[] newArray(int i) {
        return new GoogleAccountData[i];
    }
}
