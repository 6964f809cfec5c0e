/*
 * Decodes a GetIMEUpdatesCall.Request from an int in field 1 and a byte array in field 2, both
 * optional. The request is built only when the parcel position stops exactly at the end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.ime.GetIMEUpdatesCall;

public final class GetIMEUpdatesRequestCreator implements Creator<GetIMEUpdatesCall.Request> {
    @Override
    public final GetIMEUpdatesCall.Request createFromParcel(Parcel parcel) {
        byte[] bytes = null;
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    // validateSize is given 4, the width of the int that readInt consumes next.
                    ParcelReader.validateSize(parcel, header, 4);
                    i = parcel.readInt();
                    break;
                case 2:
                    bytes = ParcelReader.readByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // Field 1 becomes the first constructor argument. Without it the Request gets 0, and
            // without field 2 it gets a null array.
            return new GetIMEUpdatesCall.Request(i, bytes);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetIMEUpdatesCall.Request[] newArray(int i) {
        return new GetIMEUpdatesCall.Request[i];
    }
}
