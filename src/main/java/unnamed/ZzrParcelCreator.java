/*
 * Rebuilds a zzbai.zzr from a Parcel by reading up to three tagged fields: an int (id 1), a nested
 * zzbai.zzn (id 2) and a string (id 3). Reading stops at the bound from ParcelReader.readHeader.
 * The ids seen are collected in a set that goes to the constructor with the values. The read must
 * end exactly at the bound, or an exception is thrown.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;

public final class ZzrParcelCreator implements Parcelable.Creator<zzbai.zzr> {
    @Override // android.os.Parcelable.Creator
    public final zzbai.zzr createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        HashSet hashSet = new HashSet();
        String str = null;
        zzbai.zzn zzn = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch (65535 & readInt) {
                case 1:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i = parcel.readInt();
                    hashSet.add(1);
                    break;
                case 2:
                    // The nested object is built by zzbai.zzn.CREATOR; if id 2 never appears, zzn
                    // stays null.
                    zzn = ParcelReader.readParcelable(parcel, readInt, zzbai.zzn.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, readInt);
                    hashSet.add(3);
                    break;
                default:
                    // Unknown ids are read and dropped without being recorded in the set.
                    ParcelReader.readParcelable(parcel, readInt);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // The constructor takes the set, then ids 1, 2 and 3 in order.
            return new zzbai.zzr(hashSet, i, zzn, str);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final zzbai.zzr[] newArray(int i) {
        return new zzbai.zzr[i];
    }
}
