/*
 * Rebuilds a ReauthSettingsRequest from a tagged-field Parcel. createFromParcel reads an end
 * offset, then a loop reads a header int and dispatches on the field id in its low 16 bits,
 * filling locals for ids 1 to 5. Unknown ids are skipped by size. The locals are passed to the
 * constructor only if reading stops exactly at end.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.ReauthSettingsRequest;

public final class ReauthSettingsRequestCreator implements Parcelable.Creator<ReauthSettingsRequest> {
    @Override
    public final ReauthSettingsRequest createFromParcel(Parcel parcel) {
        // Absent ids leave these values in place: strings and account null, flagField3 false,
        // versionCode 0.
        String stringField5 = null;
        int end = ParcelReader.readHeader(parcel);
        Account account = null;
        boolean flagField3 = false;
        String stringField2 = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, header, 4);
                    // A boolean travels as a 4-byte int. Any non-zero value reads as true, not
                    // only 1.
                    flagField3 = parcel.readInt() != 0;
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
                    // Header 0x00040009 has id 9 and skips 4 bytes, taken from its high half.
                    // Header 0xFFFF0009 takes its skip length from the int that follows.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // An overrun past end raises ParcelReadException, and the message carries the end offset.
        if (parcel.dataPosition() == end) {
            // The arguments follow field-id order 1 to 5, not the order the locals were declared
            // in.
            return new ReauthSettingsRequest(versionCode, stringField2, flagField3, account, stringField5);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public final ReauthSettingsRequest[] newArray(int size)
    {
        return new ReauthSettingsRequest[size];
    }
}
