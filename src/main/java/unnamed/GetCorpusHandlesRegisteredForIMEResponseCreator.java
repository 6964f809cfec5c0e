/*
 * Decodes a GetCorpusHandlesRegisteredForIMECall.Response holding a Status (id 1) and a string
 * array of corpus handles (id 2). Both locals start null, so a response missing either field is
 * still built, with null in that slot.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.ime.GetCorpusHandlesRegisteredForIMECall;

public final class GetCorpusHandlesRegisteredForIMEResponseCreator implements Creator<GetCorpusHandlesRegisteredForIMECall.Response> {
    @Override
    public final GetCorpusHandlesRegisteredForIMECall.Response createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // This is declared before status but passed second to the constructor; only the argument
        // order matters, not the order of the locals.
        String[] corpusHandles = null;
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    corpusHandles = ParcelReader.readStringArray(parcel, header);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Any read that ends beyond end skips construction and goes to the throw below.
        if (parcel.dataPosition() == end) {
            return new GetCorpusHandlesRegisteredForIMECall.Response(status, corpusHandles);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetCorpusHandlesRegisteredForIMECall.Response[] newArray(int i) {
        return new GetCorpusHandlesRegisteredForIMECall.Response[i];
    }
}
