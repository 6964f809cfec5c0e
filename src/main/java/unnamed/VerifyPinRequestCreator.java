/*
 * Rebuilds a VerifyPinRequest from a tagged-field Parcel. After readHeader supplies the end
 * offset, the loop reads each header and stores one of five fields by the id in its low 16 bits:
 * an int version, three strings and an Account parceled with Account.CREATOR. Other ids are
 * skipped by size. The locals are passed to the constructor once the position equals end.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.VerifyPinRequest;

public final class VerifyPinRequestCreator implements Parcelable.Creator<VerifyPinRequest> {
    @Override
    public final VerifyPinRequest createFromParcel(Parcel parcel) {
        // Absent ids leave the strings and account null and versionCode at 0, and a repeated id
        // keeps its last value.
        String stringField5 = null;
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        Account account = null;
        String stringField3 = null;
        String stringField2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 1 to 5 have cases, and ids 0 or 6 and above go to default.
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 5:
                    stringField5 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // Header 0x00100006 is id 6 and skips 16 bytes. Header 0xFFFF0006 takes the
                    // length from the next int and skips it after that int.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // Overreading past end throws rather than returning a partly built request.
        if (parcel.dataPosition() == end) {
            // The arguments follow field-id order 1 to 5, not the order the locals were declared
            // in.
            return new VerifyPinRequest(versionCode, stringField2, stringField3, account, stringField5);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public final VerifyPinRequest[] newArray(int size)
    {
        return new VerifyPinRequest[size];
    }
}
