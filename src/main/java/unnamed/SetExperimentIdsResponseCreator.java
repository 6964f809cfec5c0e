/*
 * Decodes a SetExperimentIdsCall.Response that holds just a Status in field 1, read through
 * Status.CREATOR. Any other field ids are handed to readParcelable and ignored, and reading must
 * end exactly at the header's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.global.SetExperimentIdsCall;

public final class SetExperimentIdsResponseCreator implements Creator<SetExperimentIdsCall.Response> {
    @Override
    public final SetExperimentIdsCall.Response createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    // Field ids other than 1 land here, so extra fields in the parcel do not
                    // change the result.
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // If field 1 is absent, the Response is built with a null Status.
        if (parcel.dataPosition() == end) {
            return new SetExperimentIdsCall.Response(status);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final SetExperimentIdsCall.Response[] newArray(int i) {
        return new SetExperimentIdsCall.Response[i];
    }
}
