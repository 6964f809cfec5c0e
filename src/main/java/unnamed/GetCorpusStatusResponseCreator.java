/*
 * Rebuilds a corpus-status response from a parcel. Field 1 becomes the Status and field 2 the
 * CorpusStatus, each read through its own CREATOR, and the two are passed to the response
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.CorpusStatus;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.corpora.GetCorpusStatusCall;

/** Reads a GetCorpusStatusCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class GetCorpusStatusResponseCreator implements Parcelable.Creator<GetCorpusStatusCall.Response> {
    @Override
    public final GetCorpusStatusCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Status status = null;
        CorpusStatus corpusStatus = null;
        // Fields may come in any order and neither is required. A missing field stays null, and a
        // repeated id overwrites the earlier value.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                case 2:
                    corpusStatus = ParcelReader.readParcelable(in, header, CorpusStatus.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // The loop quits at or past end, so only a final field that overran the declared size
        // lands here and aborts the read.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new GetCorpusStatusCall.Response(status, corpusStatus);
    }

    @Override
    public final GetCorpusStatusCall.Response[] newArray(int size) {
        return new GetCorpusStatusCall.Response[size];
    }
}
