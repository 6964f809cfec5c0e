/*
 * Rebuilds a FieldMappingDictionary from tagged parcel fields: an int (id 1), a list of
 * FieldMappingDictionary.Entry objects (id 2) read with Entry.CREATOR, and a string (id 3). The
 * constructor takes them in that same order. The list stays null when id 2 is absent, and the
 * object is built only if reading ends exactly at the end position from readHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FieldMappingDictionary;

import java.util.ArrayList;

public final class FieldMappingDictionaryCreator implements Parcelable.Creator<FieldMappingDictionary> {
    @Override
    public final FieldMappingDictionary createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        int i = 0;
        ArrayList arrayList = null;
        String str = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(in, header, 4);
                    i = in.readInt();
                    break;
                case 2:
                    arrayList = ParcelReader.readTypedList(in, header, FieldMappingDictionary.Entry.CREATOR);
                    break;
                case 3:
                    str = ParcelReader.readString(in, header);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // Any other final position raises ParcelReadException, whose message carries end; for end
        // 64 the message is "Overread allowed size end=64".
        if (in.dataPosition() == end) {
            return new FieldMappingDictionary(i, arrayList, str);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    public final FieldMappingDictionary[] newArray(int i) {
        return new FieldMappingDictionary[i];
    }
}
