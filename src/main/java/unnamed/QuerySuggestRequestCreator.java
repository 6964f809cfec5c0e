/*
 * Rebuilds a QuerySuggestCall.QuerySuggestRequest from a Parcel: reads field headers up to the
 * object's end, filling query text, source, corpus names, result limit and a nested
 * SuggestSpecification by id, then passes them to the request's constructor in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.SuggestSpecification;
import com.google.android.gms.search.queries.QuerySuggestCall;

/** Reads a QuerySuggestCall.QuerySuggestRequest written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class QuerySuggestRequestCreator implements Parcelable.Creator<QuerySuggestCall.QuerySuggestRequest> {
    @Override
    public final QuerySuggestCall.QuerySuggestRequest createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        String queryText = null;
        String source = null;
        String[] corpusNames = null;
        // Unlike the query request there is no start index, so id 4 is the limit and id 5 the
        // spec; absent fields stay zero or null.
        int maxResults = 0;
        SuggestSpecification suggestSpec = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    queryText = ParcelReader.readString(in, header);
                    break;
                case 2:
                    source = ParcelReader.readString(in, header);
                    break;
                case 3:
                    corpusNames = ParcelReader.readStringArray(in, header);
                    break;
                case 4:
                    // Four is the byte size of the int that follows; the size check runs before
                    // readInt moves the position.
                    ParcelReader.validateSize(in, header, 4);
                    maxResults = in.readInt();
                    break;
                case 5:
                    suggestSpec = ParcelReader.readParcelable(in, header, SuggestSpecification.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A position past end means a field overran the object, so the whole request is rejected.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new QuerySuggestCall.QuerySuggestRequest(queryText, source, corpusNames, maxResults, suggestSpec);
    }

    @Override
    public final QuerySuggestCall.QuerySuggestRequest[] newArray(int size) {
        return new QuerySuggestCall.QuerySuggestRequest[size];
    }
}
