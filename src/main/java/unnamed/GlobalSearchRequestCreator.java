/*
 * Decodes a GetGlobalSearchSourcesCall.Request whose only content is one boolean in field 1. Other
 * field ids are consumed without effect, and the request is built once the read position equals
 * the end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.global.GetGlobalSearchSourcesCall;

public final class GlobalSearchRequestCreator implements Creator<GetGlobalSearchSourcesCall.Request> {
    @Override
    public final GetGlobalSearchSourcesCall.Request createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    // The boolean is sent as a 4-byte int, hence the width 4. A 0 gives false, and
                    // any other value, even -1, gives true.
                    ParcelReader.validateSize(parcel, header, 4);
                    flag = parcel.readInt() != 0;
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // If field 1 is missing, the flag stays false.
            return new GetGlobalSearchSourcesCall.Request(flag);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetGlobalSearchSourcesCall.Request[] newArray(int i) {
        return new GetGlobalSearchSourcesCall.Request[i];
    }
}
