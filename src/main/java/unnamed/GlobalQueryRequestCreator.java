/*
 * Rebuilds a GlobalQueryCall.GlobalQueryRequest from a parcel: createFromParcel reads fields up to
 * the end position from readHeader, taking the query text (id 1), two ints (ids 2 and 3) and a
 * GlobalSearchQuerySpecification (id 4), then passes all four to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.GlobalSearchQuerySpecification;
import com.google.android.gms.search.queries.GlobalQueryCall;

/** Reads a GlobalQueryCall.GlobalQueryRequest written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class GlobalQueryRequestCreator implements Parcelable.Creator<GlobalQueryCall.GlobalQueryRequest> {
    @Override
    public final GlobalQueryCall.GlobalQueryRequest createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        String queryText = null;
        // Ints absent from the parcel stay 0, while the text and the spec stay null.
        int pageStart = 0;
        int pageSize = 0;
        GlobalSearchQuerySpecification querySpec = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    queryText = ParcelReader.readString(in, header);
                    break;
                case 2:
                    // validateSize is given 4, the byte size of the int that readInt takes next.
                    ParcelReader.validateSize(in, header, 4);
                    pageStart = in.readInt();
                    break;
                case 3:
                    ParcelReader.validateSize(in, header, 4);
                    pageSize = in.readInt();
                    break;
                case 4:
                    querySpec = ParcelReader.readParcelable(in, header, GlobalSearchQuerySpecification.CREATOR);
                    break;
                default:
                    // An unknown id is read and dropped so the loop moves on toward end.
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Stopping past end means the last field overran the declared size, so the read fails.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new GlobalQueryCall.GlobalQueryRequest(queryText, pageStart, pageSize, querySpec);
    }

    @Override
    public final GlobalQueryCall.GlobalQueryRequest[] newArray(int size) {
        return new GlobalQueryCall.GlobalQueryRequest[size];
    }
}
