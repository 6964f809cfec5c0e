/*
 * Rebuilds a RequestIndexingCall.Response from a Parcel: field 1 is a Status and field 2 a flag,
 * read by id until the read position reaches end; other ids are read and dropped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.corpora.RequestIndexingCall;

/** Reads a RequestIndexingCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class RequestIndexingResponseCreator implements Parcelable.Creator<RequestIndexingCall.Response> {
    @Override
    public final RequestIndexingCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Status status = null;
        // Stays false when field 2 is absent.
        boolean accepted = false;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                case 2:
                    ParcelReader.validateSize(in, header, 4);
                    // The flag is sent as an int after a 4-byte size check; any non-zero value,
                    // such as 1 or -1, reads as true.
                    accepted = in.readInt() != 0;
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A position past end means a field overran the object's size.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new RequestIndexingCall.Response(status, accepted);
    }

    @Override
    public final RequestIndexingCall.Response[] newArray(int size) {
        return new RequestIndexingCall.Response[size];
    }
}
