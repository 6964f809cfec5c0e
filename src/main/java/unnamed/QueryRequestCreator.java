/*
 * Rebuilds a QueryCall.QueryRequest from a Parcel: reads field headers up to the object's end,
 * fills query text, source, corpus names, start index, result limit and a nested
 * QuerySpecification by id, then builds the request from them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.QuerySpecification;
import com.google.android.gms.search.queries.QueryCall;

/** Reads a QueryCall.QueryRequest written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class QueryRequestCreator implements Parcelable.Creator<QueryCall.QueryRequest> {
    @Override
    public final QueryCall.QueryRequest createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // Fields never sent keep these defaults: null for the strings, array and spec, and zero
        // for the two ints.
        String queryText = null;
        String source = null;
        String[] corpusNames = null;
        int startIndex = 0;
        int maxResults = 0;
        QuerySpecification querySpec = null;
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
                    ParcelReader.validateSize(in, header, 4);
                    startIndex = in.readInt();
                    break;
                case 5:
                    ParcelReader.validateSize(in, header, 4);
                    maxResults = in.readInt();
                    break;
                case 6:
                    querySpec = ParcelReader.readParcelable(in, header, QuerySpecification.CREATOR);
                    break;
                default:
                    // Any id other than 1 to 6 goes to the one-argument readParcelable with its
                    // result dropped, instead of failing the whole read.
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // The loop stops once the position reaches end, so a mismatch here means the last field
        // was read past end; the parcel is rejected rather than returning a request built from
        // bytes outside it.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new QueryCall.QueryRequest(queryText, source, corpusNames, startIndex, maxResults, querySpec);
    }

    @Override
    public final QueryCall.QueryRequest[] newArray(int size) {
        return new QueryCall.QueryRequest[size];
    }
}
