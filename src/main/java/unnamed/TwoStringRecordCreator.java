/*
 * Decodes a zzbai.zzi from a Parcel, looping over tagged fields until the end position from
 * ParcelReader.readHeader. Id 1 is an int, id 2 is a nested zzbai.zzn read by its CREATOR, and ids
 * 3 and 4 are Strings. Each id read lands in a set handed to zzi, while other ids go to
 * ParcelReader.readParcelable and their values are discarded.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class TwoStringRecordCreator implements Parcelable.Creator<zzbai.zzi> {
    @Override
    public final zzbai.zzi createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // A repeated id keeps one entry here while its later value replaces the earlier one.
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
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // The loop exits at or past end, so only an overread fails this, e.g. end 36 with the
        // position at 40.
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        // fieldMetaD holds id 2, so it is passed before both Strings.
        return new zzbai.zzi(touchedFields, fieldIntA, fieldMetaD, fieldStringB, fieldStringC);
    }

    public final zzbai.zzi[] newArray(int i) {
        return new zzbai.zzi[i];
    }
}
