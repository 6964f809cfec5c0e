/*
 * Rebuilds an Annotation from a parcel field by field, taking an int from id 1 and a byte array
 * from id 5. Both are passed to the constructor once the read position lands exactly on the end
 * offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.queries.Annotation;

public final class AnnotationCreator implements Creator<Annotation> {
    @Override
    public final Annotation createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    // validateSize is given 4, the byte width of the int read next; if id 1 is
                    // absent, the value stays 0.
                    ParcelReader.validateSize(parcel, header, 4);
                    i = parcel.readInt();
                    break;
                // Ids 2 to 4 are not handled here and fall to the default branch like any other
                // unknown id.
                case 5:
                    bytes = ParcelReader.readByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new Annotation(i, bytes);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final Annotation[] newArray(int i) {
        return new Annotation[i];
    }
}
