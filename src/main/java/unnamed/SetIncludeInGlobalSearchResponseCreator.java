/*
 * Decodes a SetIncludeInGlobalSearchCall.Response carrying only a Status, read from field 1 via
 * Status.CREATOR. Any other fields up to the end offset from readHeader are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.global.SetIncludeInGlobalSearchCall;

public final class SetIncludeInGlobalSearchResponseCreator implements Creator<SetIncludeInGlobalSearchCall.Response> {
    @Override
    public final SetIncludeInGlobalSearchCall.Response createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        // The loop ends only because each ParcelReader call moves dataPosition forward.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new SetIncludeInGlobalSearchCall.Response(status);
        }
        // The StringBuilder's initial capacity is only a sizing hint. The message includes the end
        // offset, and the parcel is attached to the exception.
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final SetIncludeInGlobalSearchCall.Response[] newArray(int i) {
        return new SetIncludeInGlobalSearchCall.Response[i];
    }
}
