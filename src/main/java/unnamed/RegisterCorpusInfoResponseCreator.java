/*
 * Rebuilds a RegisterCorpusInfoCall.Response from a Parcel: field 1 is read as a Status, any other
 * id is read and dropped, and the Response gets a null status when field 1 is missing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.corpora.RegisterCorpusInfoCall;

/** Reads a RegisterCorpusInfoCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class RegisterCorpusInfoResponseCreator implements Parcelable.Creator<RegisterCorpusInfoCall.Response> {
    @Override
    public final RegisterCorpusInfoCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Status status = null;
        // Reading stops at end, so bytes after this object are not read here.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A position past end means the last field overran the object's size.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new RegisterCorpusInfoCall.Response(status);
    }

    @Override
    public final RegisterCorpusInfoCall.Response[] newArray(int size) {
        return new RegisterCorpusInfoCall.Response[size];
    }
}
