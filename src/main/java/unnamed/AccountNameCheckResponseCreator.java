/*
 * Rebuilds an AccountNameCheckResponse from a Parcel laid out as a run of tagged fields.
 * createFromParcel takes an end offset from ParcelReader.readHeader, then reads one int header per
 * field and routes it by the field id in the header's low 16 bits. Each value is kept in a local
 * until the position reaches end. The locals then go to the constructor in field-id order 1 to 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.AccountNameCheckResponse;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;

import java.util.ArrayList;

public final class AccountNameCheckResponseCreator implements Parcelable.Creator<AccountNameCheckResponse> {
    @Override
    public final AccountNameCheckResponse createFromParcel(Parcel parcel) {
        // Ids that never appear keep these starting values: versionCode stays 0 and the rest stay
        // null. If an id appears twice, the later value overwrites the earlier one.
        CaptchaChallenge captchaChallenge = null;
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        String stringField4 = null;
        ArrayList stringList = null;
        String stringField2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low half of the header is the field id. For example, header 0x00100003 selects
            // id 3, the string list, and 0x10 sits in its high half.
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    stringList = ParcelReader.readStringList(parcel, header);
                    break;
                case 4:
                    stringField4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    captchaChallenge = ParcelReader.readParcelable(parcel, header, CaptchaChallenge.CREATOR);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // Header 0x000C0020 is id 32, which is not handled, and its size of 12 comes
                    // from the high half. Header 0xFFFF0020 has an all-ones high half, so the size
                    // comes from the next int instead. Either way the skip is measured from the
                    // position after the last int read.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // The position must land exactly on end. If a read or skip carries it past end, this
        // throws instead of returning a partly filled object.
        if (parcel.dataPosition() == end) {
            return new AccountNameCheckResponse(versionCode, stringField2, stringList, stringField4, captchaChallenge);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    /**
     * Returns an array of the given length with every slot null, as the Parcelable.Creator
     * contract asks for.
     */
    public final AccountNameCheckResponse[] newArray(int size)
    {
        return new AccountNameCheckResponse[size];
    }
}
