/*
 * Rebuilds a FieldMappingDictionary.Entry from tagged parcel fields: an int (id 1), a string (id
 * 2) and a list of FieldMapPair objects (id 3) read with FieldMapPair.CREATOR. Parsing stops at
 * the end position from readHeader. The entry is constructed only when the position matches that
 * end exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FieldMappingDictionary;

import java.util.ArrayList;

public final class FieldMappingEntryCreator implements Parcelable.Creator<FieldMappingDictionary.Entry> {
    @Override
    public final FieldMappingDictionary.Entry createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int i = 0;
        String str = null;
        ArrayList arrayList = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Here the string is id 2 and the list is id 3, the reverse of the dictionary's
            // layout. Swapping these cases would hand each reader the wrong field.
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    i = in.readInt();
                    break;
                case 2:
                    str = ParcelReader.readString(in, header);
                    break;
                case 3:
                    arrayList = ParcelReader.readTypedList(in, header, FieldMappingDictionary.FieldMapPair.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        if (in.dataPosition() == end) {
            return new FieldMappingDictionary.Entry(i, str, arrayList);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    public final FieldMappingDictionary.Entry[] newArray(int i) {
        return new FieldMappingDictionary.Entry[i];
    }
}
