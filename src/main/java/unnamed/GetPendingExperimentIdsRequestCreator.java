/*
 * Builds a GetPendingExperimentIdsCall.Request, which has no fields. It first walks the parcel to
 * its end offset, discarding each field it finds through ParcelReader.readParcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.global.GetPendingExperimentIdsCall;

public final class GetPendingExperimentIdsRequestCreator implements Creator<GetPendingExperimentIdsCall.Request> {
    @Override
    public final GetPendingExperimentIdsCall.Request createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.readParcelable(parcel, parcel.readInt());
        }
        // The throw below is reached only if a skipped field carried the position beyond end.
        if (parcel.dataPosition() == end) {
            return new GetPendingExperimentIdsCall.Request();
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetPendingExperimentIdsCall.Request[] newArray(int i) {
        return new GetPendingExperimentIdsCall.Request[i];
    }
}
