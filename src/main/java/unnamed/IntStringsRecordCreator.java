/*
 * Turns a Parcel into a zzbai.zzh by looping over tagged fields until the end position from
 * ParcelReader.readHeader. Id 1 is an int, id 2 is a nested zzbai.zzn parsed by its CREATOR, and
 * ids 3 to 5 are Strings. Each id read goes into a set that is given to zzh. Other ids are passed
 * to ParcelReader.readParcelable and their values dropped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class IntStringsRecordCreator implements Parcelable.Creator<zzbai.zzh> {
    @Override
    public final zzbai.zzh createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Duplicate ids collapse to one entry here, and the later value of a repeated id wins.
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        String fieldStringB = null;
        String fieldStringC = null;
        String fieldStringD = null;
        zzbai.zzn fieldMetaE = null;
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
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Leaving the loop means the position is at least end, so any difference is an overrun
        // past the declared size.
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        // fieldMetaE comes from id 2, so it is passed second despite its letter.
        return new zzbai.zzh(touchedFields, fieldIntA, fieldMetaE, fieldStringB, fieldStringC, fieldStringD);
    }

    public final zzbai.zzh[] newArray(int i) {
        return new zzbai.zzh[i];
    }
}
