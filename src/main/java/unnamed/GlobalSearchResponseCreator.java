/*
 * Decodes a GetGlobalSearchSourcesCall.Response: a Status in field 1 and an array of
 * GlobalSearchSource in field 2. Each array element is built by GlobalSearchSource.CREATOR, and
 * the result is returned only when reading stops exactly at the end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.global.GetGlobalSearchSourcesCall;

public final class GlobalSearchResponseCreator implements Creator<GetGlobalSearchSourcesCall.Response> {
    @Override
    public final GetGlobalSearchSourcesCall.Response createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        GetGlobalSearchSourcesCall.GlobalSearchSource[] sources = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    // readTypedArray receives the element creator; if field 2 is absent, sources
                    // stays null.
                    sources = ParcelReader.readTypedArray(parcel, header, GetGlobalSearchSourcesCall.GlobalSearchSource.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // An overshoot past end throws instead of returning a response with a partly read array.
        if (parcel.dataPosition() == end) {
            return new GetGlobalSearchSourcesCall.Response(status, sources);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetGlobalSearchSourcesCall.Response[] newArray(int i) {
        return new GetGlobalSearchSourcesCall.Response[i];
    }
}
