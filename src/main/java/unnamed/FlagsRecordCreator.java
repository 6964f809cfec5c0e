/*
 * Decodes a zzbai.zzn from a Parcel as a flat record of ten tagged fields with no nested
 * parcelables. A loop reads a header for each field and picks the slot by id: ids 1 and 10 are
 * ints, ids 2 to 5 are Strings and ids 6 to 9 are booleans. Each id read is recorded in a set.
 * Reading stops at the end position from ParcelReader.readHeader, and any other id goes to
 * ParcelReader.readParcelable and is dropped. Fields that never appear keep 0, null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class FlagsRecordCreator implements Parcelable.Creator<zzbai.zzn> {
    @Override
    public final zzbai.zzn createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // A sent 0 or false looks the same as the default, so this set is the only record of which
        // ids actually appeared.
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        String fieldStringB = null;
        String fieldStringC = null;
        String fieldStringD = null;
        String fieldStringE = null;
        boolean fieldBoolF = false;
        boolean fieldBoolG = false;
        boolean fieldBoolH = false;
        boolean fieldBoolI = false;
        int fieldIntJ = 0;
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
                    fieldStringB = ParcelReader.readString(parcel, header);
                    touchedFields.add(2);
                    break;
                case 3:
                    fieldStringC = ParcelReader.readString(parcel, header);
                    touchedFields.add(3);
                    break;
                case 4:
                    fieldStringD = ParcelReader.readString(parcel, header);
                    touchedFields.add(4);
                    break;
                case 5:
                    fieldStringE = ParcelReader.readString(parcel, header);
                    touchedFields.add(5);
                    break;
                case 6:
                    ParcelReader.validateSize(parcel, header, 4);
                    // Any nonzero int reads as true, so 1 and 2 both give true; only 0 gives
                    // false.
                    fieldBoolF = parcel.readInt() != 0;
                    touchedFields.add(6);
                    break;
                case 7:
                    ParcelReader.validateSize(parcel, header, 4);
                    fieldBoolG = parcel.readInt() != 0;
                    touchedFields.add(7);
                    break;
                case 8:
                    ParcelReader.validateSize(parcel, header, 4);
                    fieldBoolH = parcel.readInt() != 0;
                    touchedFields.add(8);
                    break;
                case 9:
                    ParcelReader.validateSize(parcel, header, 4);
                    fieldBoolI = parcel.readInt() != 0;
                    touchedFields.add(9);
                    break;
                case 10:
                    // Id 10 is an int again and is read with the same 4-byte check as id 1.
                    ParcelReader.validateSize(parcel, header, 4);
                    fieldIntJ = parcel.readInt();
                    touchedFields.add(10);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // The loop halts at or beyond end, so only an overrun leaves the position unequal, e.g.
        // end 120 with the position at 124.
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        // Arguments follow id order 1 to 10, matching the locals' letters A to J.
        return new zzbai.zzn(touchedFields, fieldIntA, fieldStringB, fieldStringC, fieldStringD, fieldStringE, fieldBoolF, fieldBoolG, fieldBoolH, fieldBoolI, fieldIntJ);
    }

    /**
     * Every slot starts null; a negative length throws NegativeArraySizeException.
     */
    public final zzbai.zzn[] newArray(int i) {
        return new zzbai.zzn[i];
    }
}
