/*
 * Rebuilds a zzbai.zzs from a Parcel by reading tagged fields up to the bound from
 * ParcelReader.readHeader: an int, a nested zzbai.zzn, a boolean and eleven strings. Each header's
 * id chooses the reader, and each recognised id is added to a set passed to the constructor.
 * Missing fields keep their defaults of 0, false or null. The position must land exactly on the
 * bound, otherwise an exception replaces the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.HashSet;

public final class ZzsParcelCreator implements Parcelable.Creator<zzbai.zzs> {
    @Override // android.os.Parcelable.Creator
    public final zzbai.zzs createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        HashSet hashSet = new HashSet();
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        zzbai.zzn zzn = null;
        // z and i stay false and 0 when ids 3 and 1 are absent, while their ids are also missing
        // from the set.
        boolean z = false;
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
                    zzn = ParcelReader.readParcelable(parcel, readInt, zzbai.zzn.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    // The boolean travels as a four-byte int: any nonzero value, such as 2, gives
                    // true, and only 0 gives false.
                    z = parcel.readInt() != 0;
                    hashSet.add(3);
                    break;
                case 4:
                    // Ids 4 through 14 map in order to str through str11, so id 4 fills str and id
                    // 14 fills str11.
                    str = ParcelReader.readString(parcel, readInt);
                    hashSet.add(4);
                    break;
                case 5:
                    str2 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(5);
                    break;
                case 6:
                    str3 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(6);
                    break;
                case 7:
                    str4 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(7);
                    break;
                case 8:
                    str5 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(8);
                    break;
                case 9:
                    str6 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(9);
                    break;
                case 10:
                    str7 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(10);
                    break;
                case 11:
                    str8 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(11);
                    break;
                case 12:
                    str9 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(12);
                    break;
                case 13:
                    str10 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(13);
                    break;
                case 14:
                    str11 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(14);
                    break;
                default:
                    // Unknown ids are consumed without a creator, and their values are not kept.
                    ParcelReader.readParcelable(parcel, readInt);
                    break;
            }
        }
        // Reaching exactly the bound is the only success case; overshooting falls through to the
        // throw below.
        if (parcel.dataPosition() == end) {
            // The boolean from id 3 sits between zzn and the strings, matching id order 1, 2, 3,
            // then 4 to 14.
            return new zzbai.zzs(hashSet, i, zzn, z, str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final zzbai.zzs[] newArray(int i) {
        // Returns an array of i null slots for Parcelable.Creator's array reading.
        return new zzbai.zzs[i];
    }
}
