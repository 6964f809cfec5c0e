/*
 * Decodes a GlobalSearchApplicationInfo from eight tagged Parcel fields: five strings and three
 * ints. Each header's low 16 bits pick the target local, unknown ids are skipped by their size,
 * and the position must land exactly on readHeader's end. Missing fields keep their defaults of
 * null or 0. The constructor takes the values in an order that is not id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.GlobalSearchApplicationInfo;

public final class GlobalSearchApplicationInfoCreator implements Parcelable.Creator<GlobalSearchApplicationInfo> {
    @Override
    public final GlobalSearchApplicationInfo createFromParcel(Parcel parcel) {
        // The locals' names do not match the ids that fill them: id 1 fills str5, ids 2, 3 and 4
        // fill i3, i2 and i, ids 5 and 6 fill str4 and str3, id 7 fills str and id 8 fills str2.
        int i = 0;
        String str = null;
        int dataPosition = ParcelReader.readHeader(parcel);
        int i2 = 0;
        int i3 = 0;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            switch (0xFFFF & readInt) {
                case 1:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    // The three int fields have the same format, so each relies only on its case
                    // label to reach the right local.
                    i3 = parcel.readInt();
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i2 = parcel.readInt();
                    break;
                case 4:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i = parcel.readInt();
                    break;
                case 5:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                default: {
                    // Skip unknown field: size is in the header's high half, or in the next int
                    int fieldSize;
                    // For a header of 0x00040009, id 9 is unknown and the high half 0x0004 is not
                    // 0xFFFF, so 4 bytes are skipped.
                    if ((readInt & ~0xFFFF) != -65536) {
                        fieldSize = 0xFFFF & readInt >> 16;
                    } else {
                        fieldSize = parcel.readInt();
                    }
                    parcel.setDataPosition(fieldSize + parcel.dataPosition());
                    break;
                }
            }
        }
        if (parcel.dataPosition() != dataPosition) {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(dataPosition).toString(), parcel);
        }
        // The argument order maps to ids 1, 8, 2, 3, 4, 5, 6, 7. The string from id 8 (str2) goes
        // second and the string from id 7 (str) goes last.
        return new GlobalSearchApplicationInfo(str5, str2, i3, i2, i, str4, str3, str);
    }

    @Override
    public final GlobalSearchApplicationInfo[] newArray(int i) {
        return new GlobalSearchApplicationInfo[i];
    }
}
