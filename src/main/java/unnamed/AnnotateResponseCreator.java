/*
 * Decodes an AnnotateCall.Response from a parcel: a Status in field 1 and a typed list of
 * Annotation in field 2. Each is built by that type's own CREATOR inside a loop bounded by the end
 * offset from ParcelReader.readHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.queries.AnnotateCall;
import com.google.android.gms.search.queries.Annotation;

import java.util.ArrayList;

public final class AnnotateResponseCreator implements Creator<AnnotateCall.Response> {
    @Override
    public final AnnotateCall.Response createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Status status = null;
        // This is the raw ArrayList that readTypedList returns; it stays null, not empty, when
        // field 2 is absent.
        ArrayList annotations = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    annotations = ParcelReader.readTypedList(parcel, header, Annotation.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Reaching this check with dataPosition above end means a nested read overran the header's
        // size, so an exception is thrown rather than returning a partial Response.
        if (parcel.dataPosition() == end) {
            return new AnnotateCall.Response(status, annotations);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final AnnotateCall.Response[] newArray(int i) {
        return new AnnotateCall.Response[i];
    }
}
