/*
 * Decodes a parcel into an AnnotateCall.AnnotationRequest as an Android Parcelable.Creator.
 * ParcelReader.readHeader gives the end offset, and each field header is then read and dispatched
 * on its low 16 bits until dataPosition reaches that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.queries.AnnotateCall;

/**
 * Rebuilds an AnnotateCall.AnnotationRequest from two strings (ids 1 and 2) and an int array (id 3).
 */
public final class AnnotateInputCreator implements Creator<AnnotateCall.AnnotationRequest> {
    @Override
    public final AnnotateCall.AnnotationRequest createFromParcel(Parcel parcel) {
        int[] values = null;
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The mask keeps only the low 16 bits as the field id. Ids other than 1 to 3 go to the
            // default branch, where they are consumed without being stored.
            switch (65535 & header) {
                case 1:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    values = ParcelReader.readIntArray(parcel, header);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // The loop stops once dataPosition is at or past end, so a mismatch here means the last
        // field ran beyond the declared size. For example, with end 40 and a field ending at 44,
        // this throws instead of returning.
        if (parcel.dataPosition() == end) {
            return new AnnotateCall.AnnotationRequest(str, str2, values);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final AnnotateCall.AnnotationRequest[] newArray(int i) {
        return new AnnotateCall.AnnotationRequest[i];
    }
}
