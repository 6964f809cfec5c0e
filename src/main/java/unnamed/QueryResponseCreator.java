/*
 * Rebuilds a QueryCall.Response from a Parcel: reads field headers until the object's end, taking
 * id 1 as a Status and id 2 as SearchResults, each through its own CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.queries.QueryCall;

/** Reads a QueryCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class QueryResponseCreator implements Parcelable.Creator<QueryCall.Response> {
    @Override
    public final QueryCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // Either one stays null when its field is absent, and the response is built with that
        // null.
        Status status = null;
        SearchResults searchResults = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                case 2:
                    searchResults = ParcelReader.readParcelable(in, header, SearchResults.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Reaching past end means the last field overran the object's declared size, so the read
        // fails with ParcelReadException.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new QueryCall.Response(status, searchResults);
    }

    @Override
    public final QueryCall.Response[] newArray(int size) {
        return new QueryCall.Response[size];
    }
}
