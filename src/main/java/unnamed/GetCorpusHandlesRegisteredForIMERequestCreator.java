/*
 * Decodes a GetCorpusHandlesRegisteredForIMECall.Request, which carries no fields. Each field
 * present in the parcel is passed to ParcelReader.readParcelable and dropped, and an empty Request
 * is built once the end offset is reached exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.ime.GetCorpusHandlesRegisteredForIMECall;

public final class GetCorpusHandlesRegisteredForIMERequestCreator implements Creator<GetCorpusHandlesRegisteredForIMECall.Request> {
    @Override
    public final GetCorpusHandlesRegisteredForIMECall.Request createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            // The header is read inline and handed straight over, since no field id is kept.
            ParcelReader.readParcelable(parcel, parcel.readInt());
        }
        if (parcel.dataPosition() == end) {
            return new GetCorpusHandlesRegisteredForIMECall.Request();
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetCorpusHandlesRegisteredForIMECall.Request[] newArray(int i) {
        return new GetCorpusHandlesRegisteredForIMECall.Request[i];
    }
}
