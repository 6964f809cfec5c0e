/*
 * Decodes a GetGlobalSearchSourcesCall.GlobalSearchSource from ten fields: five strings, three
 * ints, a typed CorpusInfo array and a boolean. The loop stores each field by id in a local whose
 * name does not follow the id, and the constructor call then reorders them. Because of this, field
 * ids, locals and argument positions must be kept in step when a field is added or moved. Reading
 * stops at the end offset from readHeader, and only an exact landing there yields an object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.search.global.GetGlobalSearchSourcesCall;

public final class GlobalSearchSourceCreator implements Creator<GetGlobalSearchSourcesCall.GlobalSearchSource> {
    @Override
    public final GetGlobalSearchSourcesCall.GlobalSearchSource createFromParcel(Parcel parcel) {
        GetGlobalSearchSourcesCall.CorpusInfo[] corpusInfos = null;
        int end = ParcelReader.readHeader(parcel);
        boolean flag = false;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Absent fields keep these defaults: null for the strings and the array, 0 for the ints,
        // and false for the flag.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    str4 = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, header, 4);
                    i4 = parcel.readInt();
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, header, 4);
                    i3 = parcel.readInt();
                    break;
                case 4:
                    ParcelReader.validateSize(parcel, header, 4);
                    i2 = parcel.readInt();
                    break;
                case 5:
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    corpusInfos = ParcelReader.readTypedArray(parcel, header, GetGlobalSearchSourcesCall.CorpusInfo.CREATOR);
                    break;
                case 9:
                    ParcelReader.validateSize(parcel, header, 4);
                    flag = parcel.readInt() != 0;
                    break;
                // Field 10 is read last here but becomes the second constructor argument, right
                // after field 1.
                case 10:
                    str5 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // By field id, the argument order is 1, 10, 2, 3, 4, 5, 6, 7, 8, 9. For example, a
            // parcel with only ids 1 and 10 puts those two strings in the first two slots, with
            // defaults everywhere else.
            return new GetGlobalSearchSourcesCall.GlobalSearchSource(str4, str5, i4, i3, i2, str3, str2, str, corpusInfos, flag);
        }
        throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final GetGlobalSearchSourcesCall.GlobalSearchSource[] newArray(int i) {
        return new GetGlobalSearchSourcesCall.GlobalSearchSource[i];
    }
}
