/*
 * Rebuilds a corpus-info response, a Status and a RegisterCorpusInfo, from a parcel. Each nested
 * value is read through its own CREATOR, and the read fails if it ends past the size the parcel
 * declared.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.RegisterCorpusInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.corpora.GetCorpusInfoCall;

/** Reads a GetCorpusInfoCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class GetCorpusInfoResponseCreator implements Parcelable.Creator<GetCorpusInfoCall.Response> {
    @Override
    public final GetCorpusInfoCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Status status = null;
        RegisterCorpusInfo corpusInfo = null;
        // Reading runs until the declared end. Ids other than 1 and 2 go to the untyped
        // readParcelable, and its result is dropped so the position still moves past that field.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                case 2:
                    corpusInfo = ParcelReader.readParcelable(in, header, RegisterCorpusInfo.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        // Either argument may be null when its field never appeared, as with an empty payload
        // where the loop never runs.
        return new GetCorpusInfoCall.Response(status, corpusInfo);
    }

    @Override
    public final GetCorpusInfoCall.Response[] newArray(int size) {
        return new GetCorpusInfoCall.Response[size];
    }
}
