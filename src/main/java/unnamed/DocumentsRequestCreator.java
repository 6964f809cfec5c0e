/*
 * Rebuilds a DocumentsRequest from tagged fields, in whatever order they appear, up to the
 * object's end offset; a repeated field id keeps its last value, and any of the four fields
 * missing from the parcel stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.QuerySpecification;
import com.google.android.gms.search.queries.GetDocumentsCall;

/** Reads a GetDocumentsCall.DocumentsRequest written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class DocumentsRequestCreator implements Parcelable.Creator<GetDocumentsCall.DocumentsRequest> {
    @Override
    public final GetDocumentsCall.DocumentsRequest createFromParcel(Parcel in) {
        // The returned value is the parcel offset where this object's data ends; it bounds the
        // loop below.
        int end = ParcelReader.readHeader(in);
        String queryText = null;
        String source = null;
        String[] corpusNames = null;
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
                    querySpec = ParcelReader.readParcelable(in, header, QuerySpecification.CREATOR);
                    break;
                // A field with an unknown id is read and its value dropped, so the position moves
                // past it and the following fields stay aligned.
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // The loop stops once the position reaches end, so a mismatch here can only mean the last
        // field read past it.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new GetDocumentsCall.DocumentsRequest(queryText, source, corpusNames, querySpec);
    }

    @Override
    public final GetDocumentsCall.DocumentsRequest[] newArray(int size) {
        return new GetDocumentsCall.DocumentsRequest[size];
    }
}
