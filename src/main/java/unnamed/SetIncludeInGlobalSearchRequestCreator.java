/*
 * Decodes a SetIncludeInGlobalSearchCall.Request from a string in field 1, a boolean in field 2
 * and a string in field 3. Fields can arrive in any order. The constructor takes them as field 1,
 * field 3, then the boolean, which differs from the id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.global.SetIncludeInGlobalSearchCall;

public final class SetIncludeInGlobalSearchRequestCreator implements Creator<SetIncludeInGlobalSearchCall.Request> {
    @Override
    public final SetIncludeInGlobalSearchCall.Request createFromParcel(Parcel parcel) {
        String str = null;
        int end = ParcelReader.readHeader(parcel);
        boolean flag = false;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, header, 4);
                    // Any nonzero int, not only 1, sets the flag.
                    flag = parcel.readInt() != 0;
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // str2 holds field 1 and str holds field 3. Both are String, so swapping these
            // arguments would silently exchange the two values.
            return new SetIncludeInGlobalSearchCall.Request(str2, str, flag);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final SetIncludeInGlobalSearchCall.Request[] newArray(int i) {
        return new SetIncludeInGlobalSearchCall.Request[i];
    }
}
