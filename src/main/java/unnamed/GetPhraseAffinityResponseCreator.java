/*
 * Rebuilds a GetPhraseAffinityCall.Response from a parcel: createFromParcel walks the fields up to
 * the end position from readHeader, keeps the Status of id 1 and the PhraseAffinityResponse of id
 * 2, and leaves any absent one null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.PhraseAffinityResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.queries.GetPhraseAffinityCall;

/** Reads a GetPhraseAffinityCall.Response written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class GetPhraseAffinityResponseCreator implements Parcelable.Creator<GetPhraseAffinityCall.Response> {
    @Override
    public final GetPhraseAffinityCall.Response createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        Status status = null;
        PhraseAffinityResponse phraseAffinityResponse = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // For example, header 0x00080002 masks to 2 and is read as the PhraseAffinityResponse.
            switch (header & 0xFFFF) {
                case 1:
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                case 2:
                    phraseAffinityResponse = ParcelReader.readParcelable(in, header, PhraseAffinityResponse.CREATOR);
                    break;
                default:
                    // An unknown id is read and dropped; the loop needs this call to move the
                    // position past the field.
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A field that ran past end fails the read instead of yielding a response.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new GetPhraseAffinityCall.Response(status, phraseAffinityResponse);
    }

    @Override
    public final GetPhraseAffinityCall.Response[] newArray(int size) {
        return new GetPhraseAffinityCall.Response[size];
    }
}
