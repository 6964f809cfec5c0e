/*
 * Decodes a GetPendingExperimentIdsCall.Response made of a Status (field 1) and an int array of
 * ids (field 2). Fields are read in whatever order the parcel holds them until the position
 * reaches the end offset. The response is built only if the position lands exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.global.GetPendingExperimentIdsCall;

public final class GetPendingExperimentIdsResponseCreator implements Creator<GetPendingExperimentIdsCall.Response> {
    @Override
    public final GetPendingExperimentIdsCall.Response createFromParcel(Parcel parcel) {
        // This stays null, not an empty array, when field 2 is missing.
        int[] ids = null;
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    // Status.CREATOR builds the nested value, so its inner layout is handled
                    // outside this class.
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    ids = ParcelReader.readIntArray(parcel, header);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new GetPendingExperimentIdsCall.Response(status, ids);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetPendingExperimentIdsCall.Response[] newArray(int i) {
        return new GetPendingExperimentIdsCall.Response[i];
    }
}
