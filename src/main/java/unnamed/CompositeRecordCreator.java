/*
 * Builds a zzbai.zzp from a Parcel by reading tagged fields up to the end position that
 * ParcelReader.readHeader returns. Id 1 is an int, id 2 is a nested zzbai.zzn read through its
 * CREATOR, and ids 3 and 4 are Strings. Every id read is added to a set that is handed to zzp
 * along with the values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class CompositeRecordCreator implements Parcelable.Creator<zzbai.zzp> {
    @Override
    public final zzbai.zzp createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        String fieldStringB = null;
        String fieldStringC = null;
        zzbai.zzn fieldMetaD = null;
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
                    // The nested zzn is parsed by its own CREATOR; if id 2 never appears, the
                    // local stays null.
                    fieldMetaD = ParcelReader.readParcelable(parcel, header, zzbai.zzn.CREATOR);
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
                default:
                    // Ids outside 1 to 4 come here without a creator; the result is ignored and
                    // the id is not recorded.
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            // 37 covers the 26-character prefix plus the longest int text, which is 11 characters.
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        // The zzn is passed second, ahead of both Strings, so the argument order follows the ids
        // rather than the locals' letter suffixes.
        return new zzbai.zzp(touchedFields, fieldIntA, fieldMetaD, fieldStringB, fieldStringC);
    }

    public final zzbai.zzp[] newArray(int i) {
        return new zzbai.zzp[i];
    }
}
