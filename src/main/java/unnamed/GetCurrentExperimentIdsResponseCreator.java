/*
 * Rebuilds an experiment-ids response from a parcel, with a Status at id 1 and an int array at id
 * 2. Fields are read until the declared end, and an overrun fails.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.global.GetCurrentExperimentIdsCall;

/** Reads a GetCurrentExperimentIdsCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class GetCurrentExperimentIdsResponseCreator implements Parcelable.Creator<GetCurrentExperimentIdsCall.Response> {
    @Override
    public final GetCurrentExperimentIdsCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Status status = null;
        // Stays null when field 2 is absent, so the response then receives a null array rather
        // than an empty one.
        int[] experimentIds = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                case 2:
                    experimentIds = ParcelReader.readIntArray(in, header);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Only a field that ended beyond end reaches this throw, since the loop already exits at
        // end.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new GetCurrentExperimentIdsCall.Response(status, experimentIds);
    }

    @Override
    public final GetCurrentExperimentIdsCall.Response[] newArray(int size) {
        return new GetCurrentExperimentIdsCall.Response[size];
    }
}
