/*
 * Reconstructs a zzbai.zzg from a Parcel by walking tagged fields until the end position from
 * ParcelReader.readHeader. Ids 1 and 6 are ints, id 2 is a nested zzbai.zzn read through its
 * CREATOR, and ids 3 to 5 are Strings. Each id read is put in a set that is handed to zzg with the
 * values. Any other id is passed to ParcelReader.readParcelable and discarded.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class SixFieldRecordCreator implements Parcelable.Creator<zzbai.zzg> {
    @Override
    public final zzbai.zzg createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        String fieldStringB = null;
        String fieldStringC = null;
        String fieldStringD = null;
        zzbai.zzn fieldMetaE = null;
        // A 0 sent under id 6 and a missing id 6 both leave 0 here; only the set tells them apart.
        int fieldIntF = 0;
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
                    fieldMetaE = ParcelReader.readParcelable(parcel, header, zzbai.zzn.CREATOR);
                    touchedFields.add(2);
                    break;
                case 3:
                    fieldStringB = ParcelReader.readString(parcel, header);
                    touchedFields.add(3);
                    break;
                case 4:
                    fieldStringC = ParcelReader.readString(parcel, header);
                    touchedFields.add(4);
                    break;
                case 5:
                    fieldStringD = ParcelReader.readString(parcel, header);
                    touchedFields.add(5);
                    break;
                case 6:
                    // Id 6 gets the same 4-byte check as id 1 before the int is read.
                    ParcelReader.validateSize(parcel, header, 4);
                    fieldIntF = parcel.readInt();
                    touchedFields.add(6);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // The loop only exits at or past end, so inequality means an overrun, e.g. end 64 with the
        // position at 68.
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        return new zzbai.zzg(touchedFields, fieldIntA, fieldMetaE, fieldStringB, fieldStringC, fieldStringD, fieldIntF);
    }

    /**
     * Slots start null; a negative size throws NegativeArraySizeException.
     */
    public final zzbai.zzg[] newArray(int i) {
        return new zzbai.zzg[i];
    }
}
