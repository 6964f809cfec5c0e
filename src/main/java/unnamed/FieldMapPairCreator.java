/*
 * Rebuilds a FieldMappingDictionary.FieldMapPair from tagged parcel fields: an int (id 1), a
 * string (id 2) and a FastJsonResponse.Field (id 3) parsed through Field.CREATOR. Missing ids
 * leave 0 or null. A read that stops past the end position from readHeader throws
 * ParcelReadException instead of returning a pair.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.FieldMappingDictionary;

public final class FieldMapPairCreator implements Parcelable.Creator<FieldMappingDictionary.FieldMapPair> {
    @Override
    public final FieldMappingDictionary.FieldMapPair createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int i = 0;
        String str = null;
        FastJsonResponse.Field field = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    i = in.readInt();
                    break;
                case 2:
                    str = ParcelReader.readString(in, header);
                    break;
                case 3:
                    field = ParcelReader.readParcelable(in, header, FastJsonResponse.Field.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Equality is required, not <=. The loop exits only once the position is at or beyond end,
        // so any position other than end means a field ran over it.
        if (in.dataPosition() == end) {
            return new FieldMappingDictionary.FieldMapPair(i, str, field);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    public final FieldMappingDictionary.FieldMapPair[] newArray(int i) {
        return new FieldMappingDictionary.FieldMapPair[i];
    }
}
