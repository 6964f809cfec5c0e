/*
 * Decodes a GetIMEUpdatesCall.Response, reading a Status in field 1 and a nested
 * PIMEUpdateResponse in field 2 through each class's CREATOR. It then checks the read position
 * against the end offset from readHeader before building the response.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.appdatasearch.PIMEUpdateResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.ime.GetIMEUpdatesCall;

public final class GetIMEUpdatesResponseCreator implements Creator<GetIMEUpdatesCall.Response> {
    @Override
    public final GetIMEUpdatesCall.Response createFromParcel(Parcel parcel) {
        PIMEUpdateResponse updateResponse = null;
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the branch, but the full header, not just the id, is
            // passed to each ParcelReader call.
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    updateResponse = ParcelReader.readParcelable(parcel, header, PIMEUpdateResponse.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // A Status or update response missing from the parcel reaches the constructor as null.
        if (parcel.dataPosition() == end) {
            return new GetIMEUpdatesCall.Response(status, updateResponse);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetIMEUpdatesCall.Response[] newArray(int i) {
        return new GetIMEUpdatesCall.Response[i];
    }
}
