/*
 * Reads a request that carries no fields. The parcel's body is walked to its declared end only so
 * the position lands after it, and an empty Request is returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.search.global.GetCurrentExperimentIdsCall;

/** Reads a GetCurrentExperimentIdsCall.Request written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class GetCurrentExperimentIdsRequestCreator implements Parcelable.Creator<GetCurrentExperimentIdsCall.Request> {
    @Override
    public final GetCurrentExperimentIdsCall.Request createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // With no named cases, every header falls to the default read, whatever its id.
            switch (header & 0xFFFF) {
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        // Nothing in the parcel feeds the result, so any body that ends exactly at end yields the
        // same empty request.
        return new GetCurrentExperimentIdsCall.Request();
    }

    @Override
    public final GetCurrentExperimentIdsCall.Request[] newArray(int size) {
        return new GetCurrentExperimentIdsCall.Request[size];
    }
}
