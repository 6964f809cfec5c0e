/*
 * Reads a zzbai.zzl from a Parcel, with an int under id 1 and a String under id 2, looping until
 * the end position from ParcelReader.readHeader. The ids read are collected in a set for zzl, and
 * any other id goes to ParcelReader.readParcelable and is dropped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class IntTextRecordCreator implements Parcelable.Creator<zzbai.zzl> {
    @Override
    public final zzbai.zzl createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Set<Integer> touchedFields = new HashSet<>();

        // Both locals stay 0 and null when their ids never appear, a case that only the set
        // reveals.
        int fieldIntA = 0;
        String fieldStringB = null;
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
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // An overrun, such as a last field ending at 36 when end is 32, throws here.
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        return new zzbai.zzl(touchedFields, fieldIntA, fieldStringB);
    }

    public final zzbai.zzl[] newArray(int i) {
        return new zzbai.zzl[i];
    }
}
