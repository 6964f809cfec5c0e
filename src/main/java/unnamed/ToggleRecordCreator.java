/*
 * Produces a zzbai.zzj from a Parcel by reading tagged fields until the end position from
 * ParcelReader.readHeader. Id 1 is an int, id 2 is a nested zzbai.zzn and id 3 is a nested zzazw,
 * each read with its own CREATOR, and id 4 is a boolean. Every id seen is added to a set that is
 * given to zzj. Other ids go to ParcelReader.readParcelable and are dropped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzazw;
import com.google.android.gms.internal.zzbai;

import java.util.HashSet;
import java.util.Set;

public final class ToggleRecordCreator implements Parcelable.Creator<zzbai.zzj> {
    @Override
    public final zzbai.zzj createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Set<Integer> touchedFields = new HashSet<>();

        int fieldIntA = 0;
        zzbai.zzn fieldMetaB = null;
        // Set only from id 3 through zzazw's CREATOR; otherwise it stays null.
        zzazw fieldImageC = null;
        boolean fieldBoolD = false;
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
                    fieldMetaB = ParcelReader.readParcelable(parcel, header, zzbai.zzn.CREATOR);
                    touchedFields.add(2);
                    break;
                case 3:
                    fieldImageC = ParcelReader.readParcelable(parcel, header, zzazw.CREATOR);
                    touchedFields.add(3);
                    break;
                case 4:
                    ParcelReader.validateSize(parcel, header, 4);
                    // Any nonzero int counts as true, e.g. 1 or 255.
                    fieldBoolD = parcel.readInt() != 0;
                    touchedFields.add(4);
                    break;
                default:
                    ParcelReader.readParcelable(parcel, header);
                    break;
            }
        }
        // Reaching beyond end, such as 44 against an end of 40, means a field overran, and this
        // throws.
        if (parcel.dataPosition() != end) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(end);
            throw new ParcelReader.ParcelReadException(sb.toString(), parcel);
        }
        return new zzbai.zzj(touchedFields, fieldIntA, fieldMetaB, fieldImageC, fieldBoolD);
    }

    /**
     * Slots start null; a negative i throws NegativeArraySizeException.
     */
    public final zzbai.zzj[] newArray(int i) {
        return new zzbai.zzj[i];
    }
}
