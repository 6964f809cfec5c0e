/*
 * Decodes a GetRecentContextCall.Request from tagged Parcel fields: an Account, three booleans and
 * a string, with ids 1 to 5. Each header's low 16 bits choose the reader, unknown ids are skipped
 * by their size, and the position must end exactly at readHeader's end. Fields may come in any
 * order, and a repeated id keeps the value read last.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.GetRecentContextCall;

public final class GetRecentContextRequestCreator implements Parcelable.Creator<GetRecentContextCall.Request> {
    @Override
    public final GetRecentContextCall.Request createFromParcel(Parcel parcel) {
        String str = null;
        int dataPosition = ParcelReader.readHeader(parcel);
        // All three booleans default to false. Id 2 fills z3, id 3 fills z2 and id 4 fills z.
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        Account account = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    // Account.CREATOR decodes the nested account, which stays null if id 1 is
                    // absent.
                    account = ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    // Any nonzero int gives true.
                    z3 = parcel.readInt() != 0;
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    z2 = parcel.readInt() != 0;
                    break;
                case 4:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    z = parcel.readInt() != 0;
                    break;
                case 5:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                default: {
                    // Skip unknown field: size is in the header's high half, or in the next int
                    int fieldSize;
                    if ((readInt & ~0xFFFF) != -65536) {
                        fieldSize = 0xFFFF & readInt >> 16;
                    } else {
                        fieldSize = parcel.readInt();
                    }
                    parcel.setDataPosition(fieldSize + parcel.dataPosition());
                    break;
                }
            }
        }
        // This throws when a field read or skip moved beyond the end.
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The booleans are passed as z3, z2, z, which puts ids 2, 3 and 4 in id order, with the
        // string from id 5 last.
        return new GetRecentContextCall.Request(account, z3, z2, z, str);
    }

    @Override
    public final GetRecentContextCall.Request[] newArray(int i) {
        return new GetRecentContextCall.Request[i];
    }
}
