/*
 * Rebuilds a QuerySuggestCall.Response from a Parcel: reads field headers until the object's end,
 * taking id 1 as a Status and id 2 as SuggestionResults through their CREATORs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.SuggestionResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.queries.QuerySuggestCall;

/** Reads a QuerySuggestCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class QuerySuggestResponseCreator implements Parcelable.Creator<QuerySuggestCall.Response> {
    @Override
    public final QuerySuggestCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Status status = null;
        SuggestionResults suggestionResults = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Ids other than 1 and 2 fall to the default branch, which reads the field with the
            // one-argument readParcelable and drops the result, and the loop goes on to the next
            // header.
            switch (header & 0xFFFF) {
                case 1:
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                case 2:
                    suggestionResults = ParcelReader.readParcelable(in, header, SuggestionResults.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        // Fields not sent leave status or suggestionResults null in the response.
        return new QuerySuggestCall.Response(status, suggestionResults);
    }

    @Override
    public final QuerySuggestCall.Response[] newArray(int size) {
        return new QuerySuggestCall.Response[size];
    }
}
