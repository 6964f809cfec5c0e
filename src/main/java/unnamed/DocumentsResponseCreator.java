/*
 * Rebuilds a Response from tagged fields up to the object's end offset; status and results may
 * arrive in either order, and either one stays null if its field is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.DocumentResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.queries.GetDocumentsCall;

/** Reads a GetDocumentsCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class DocumentsResponseCreator implements Parcelable.Creator<GetDocumentsCall.Response> {
    @Override
    public final GetDocumentsCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Status status = null;
        DocumentResults documentResults = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // For example, a header whose low 16 bits are 2 is read as the DocumentResults; a
            // repeated id overwrites the earlier value.
            switch (header & 0xFFFF) {
                case 1:
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                case 2:
                    documentResults = ParcelReader.readParcelable(in, header, DocumentResults.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Only an overrun reaches this, since the loop exits as soon as the position is at or past
        // end.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new GetDocumentsCall.Response(status, documentResults);
    }

    @Override
    public final GetDocumentsCall.Response[] newArray(int size) {
        return new GetDocumentsCall.Response[size];
    }
}
