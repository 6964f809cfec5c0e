/*
 * Rebuilds a ClearCorpusCall.Response from a Parcel. It walks field headers up to the end given by
 * readHeader, reads field 1 as a Status through Status.CREATOR, and passes every other id to
 * ParcelReader. With no field 1, the response is built with a null status.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.corpora.ClearCorpusCall;

/** Reads a ClearCorpusCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class ClearCorpusResponseCreator implements Parcelable.Creator<ClearCorpusCall.Response> {
    @Override
    public final ClearCorpusCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Status status = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    // If field 1 appears twice, the later Status replaces the earlier one.
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // The loop ends when the position reaches end, so this check fires only when the last
        // field read ran past it.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new ClearCorpusCall.Response(status);
    }

    @Override
    public final ClearCorpusCall.Response[] newArray(int size) {
        return new ClearCorpusCall.Response[size];
    }
}
