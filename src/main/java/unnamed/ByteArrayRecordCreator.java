/*
 * Rebuilds a zzazw from a Parcel: a header read through ParcelReader.readHeader gives the end
 * position, and a loop then reads tagged fields until that end. Ids 1 and 2 fill ints, id 3 fills
 * a String and id 4 fills a byte array. Each of these ids is recorded in a set that goes to the
 * constructor, while any other id is passed to ParcelReader.readParcelable and its value dropped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzazw;

import java.util.HashSet;
import java.util.Set;

public final class ByteArrayRecordCreator implements Parcelable.Creator<zzazw> {
    @Override
    public final zzazw createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // A repeated id overwrites its local but appears in the set only once.
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        int fieldIntB = 0;
        String fieldStringC = null;
        byte[] fieldBytesD = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    fieldIntA = parcel.readInt();
                    touchedFields.add(1);
                    break;
                case 2:
                    ParcelReader.validateSize(parcel, header, 4);
                    fieldIntB = parcel.readInt();
                    touchedFields.add(2);
                    break;
                case 3:
                    fieldStringC = ParcelReader.readString(parcel, header);
                    touchedFields.add(3);
                    break;
                case 4:
                    fieldBytesD = ParcelReader.readByteArray(parcel, header);
                    touchedFields.add(4);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // The loop exits at or past end, so inequality means the last field overran it, e.g. end
        // 40 with position 44.
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        return new zzazw(touchedFields, fieldIntA, fieldIntB, fieldStringC, fieldBytesD);
    }

    /**
     * Every slot starts null; a negative i throws NegativeArraySizeException.
     */
    public final zzazw[] newArray(int i) {
        return new zzazw[i];
    }
}
