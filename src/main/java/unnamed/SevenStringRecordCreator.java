/*
 * Parses a zzbai.zzk from a Parcel by reading tagged fields up to the end position that
 * ParcelReader.readHeader returns. Id 1 is an int, id 2 is a nested zzbai.zzn read by its CREATOR,
 * and ids 3 to 7 are five Strings. Each id read joins a set passed to zzk. Unknown ids are given
 * to ParcelReader.readParcelable and the result thrown away, and after the loop a check confirms
 * that the position landed exactly on end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class SevenStringRecordCreator implements Parcelable.Creator<zzbai.zzk> {
    @Override
    public final zzbai.zzk createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        String fieldStringB = null;
        String fieldStringC = null;
        String fieldStringD = null;
        String fieldStringE = null;
        String fieldStringF = null;
        // Filled from id 2; it stays null if that id is absent.
        zzbai.zzn fieldMetaH = null;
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
                    fieldMetaH = ParcelReader.readParcelable(parcel, header, zzbai.zzn.CREATOR);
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
                // Id 5 fills the third String slot, fieldStringD, because the Strings start at id
                // 3.
                case 5:
                    fieldStringD = ParcelReader.readString(parcel, header);
                    touchedFields.add(5);
                    break;
                case 6:
                    fieldStringE = ParcelReader.readString(parcel, header);
                    touchedFields.add(6);
                    break;
                case 7:
                    fieldStringF = ParcelReader.readString(parcel, header);
                    touchedFields.add(7);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            // 37 is the prefix's 26 characters plus up to 11 for end, so the builder never needs
            // to grow for this message.
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        // The zzn goes second, followed by the five Strings in id order 3 to 7.
        return new zzbai.zzk(touchedFields, fieldIntA, fieldMetaH, fieldStringB, fieldStringC, fieldStringD, fieldStringE, fieldStringF);
    }

    public final zzbai.zzk[] newArray(int i) {
        return new zzbai.zzk[i];
    }
}
