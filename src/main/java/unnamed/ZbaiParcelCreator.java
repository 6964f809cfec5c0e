/*
 * Rebuilds a zzbai object from a Parcel by walking a run of tagged fields up to the bound returned
 * by ParcelReader.readHeader. Each field header is read as an int, its id picks one of 35 cases,
 * and the matching ParcelReader call reads an int, a string, one nested object or a typed list
 * built with the nested type's CREATOR. Every recognised id is added to a set, and the set is
 * handed to the zzbai constructor along with all values so it can tell absent fields from present
 * ones. Fields may arrive in any order, and a repeated id overwrites the earlier value. The read
 * must stop exactly at the bound, or an exception is thrown instead of returning an object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds no fields: all decoding state lives in locals of createFromParcel, so one instance can
 * serve any number of reads.
 */
public final class ZbaiParcelCreator implements Parcelable.Creator<zzbai> {
    @Override // android.os.Parcelable.Creator
    public final zzbai createFromParcel(Parcel parcel) {
        // The loop reads fields only while the position is before this bound, and the final
        // position must equal it.
        int end = ParcelReader.readHeader(parcel);
        // Collects the ids of the fields actually read; an id absent from the parcel is absent
        // here too.
        HashSet hashSet = new HashSet();
        // These defaults (0 and null) reach the constructor unchanged for any field the parcel
        // does not contain.
        int i = 0;
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        String str = null;
        ArrayList arrayList3 = null;
        ArrayList arrayList4 = null;
        ArrayList arrayList5 = null;
        ArrayList arrayList6 = null;
        ArrayList arrayList7 = null;
        String str2 = null;
        ArrayList arrayList8 = null;
        ArrayList arrayList9 = null;
        String str3 = null;
        ArrayList arrayList10 = null;
        ArrayList arrayList11 = null;
        String str4 = null;
        zzbai.zzl zzl = null;
        ArrayList arrayList12 = null;
        ArrayList arrayList13 = null;
        zzbai.zzt zzt = null;
        ArrayList arrayList14 = null;
        ArrayList arrayList15 = null;
        ArrayList arrayList16 = null;
        ArrayList arrayList17 = null;
        ArrayList arrayList18 = null;
        ArrayList arrayList19 = null;
        ArrayList arrayList20 = null;
        String str5 = null;
        ArrayList arrayList21 = null;
        ArrayList arrayList22 = null;
        ArrayList arrayList23 = null;
        zzbai.zzab zzab = null;
        ArrayList arrayList24 = null;
        ArrayList arrayList25 = null;
        ArrayList arrayList26 = null;
        while (parcel.dataPosition() < end) {
            // The same header int selects the case and is passed to every ParcelReader call. For
            // example, header 0x00100004 gives 65535 & 0x00100004 = 4, so the string reader runs
            // for field 4.
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            switch (65535 & readInt) {
                case 1:
                    // Field 1 is a bare int: the header is checked against size 4, and then
                    // readInt consumes exactly those four bytes.
                    ParcelReader.validateSize(parcel, readInt, 4);
                    i = parcel.readInt();
                    hashSet.add(1);
                    break;
                case 2:
                    // Most ids hold typed lists; each list uses the CREATOR of its own nested
                    // type, so the element type is fixed by the id, not by the parcel.
                    arrayList = ParcelReader.readTypedList(parcel, readInt, zzbai.zza.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    arrayList2 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzb.CREATOR);
                    hashSet.add(3);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, readInt);
                    hashSet.add(4);
                    break;
                case 5:
                    arrayList3 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzc.CREATOR);
                    hashSet.add(5);
                    break;
                case 6:
                    arrayList4 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzd.CREATOR);
                    hashSet.add(6);
                    break;
                case 7:
                    arrayList5 = ParcelReader.readTypedList(parcel, readInt, zzbai.zze.CREATOR);
                    hashSet.add(7);
                    break;
                case 8:
                    arrayList6 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzf.CREATOR);
                    hashSet.add(8);
                    break;
                case 9:
                    arrayList7 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzg.CREATOR);
                    hashSet.add(9);
                    break;
                case 10:
                    str2 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(10);
                    break;
                case 11:
                    arrayList8 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzh.CREATOR);
                    hashSet.add(11);
                    break;
                case 12:
                    arrayList9 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzi.CREATOR);
                    hashSet.add(12);
                    break;
                case 13:
                    str3 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(13);
                    break;
                case 14:
                    arrayList10 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzj.CREATOR);
                    hashSet.add(14);
                    break;
                case 15:
                    arrayList11 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzk.CREATOR);
                    hashSet.add(15);
                    break;
                case 16:
                    str4 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(16);
                    break;
                case 17:
                    // Ids 17, 20 and 32 carry a single nested object rather than a list.
                    zzl = ParcelReader.readParcelable(parcel, readInt, zzbai.zzl.CREATOR);
                    hashSet.add(17);
                    break;
                case 18:
                    // Field 18 uses zzbai.CREATOR itself, so a zzbai can carry a list of further
                    // zzbai values.
                    arrayList12 = ParcelReader.readTypedList(parcel, readInt, zzbai.CREATOR);
                    hashSet.add(18);
                    break;
                case 19:
                    arrayList13 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzm.CREATOR);
                    hashSet.add(19);
                    break;
                case 20:
                    zzt = ParcelReader.readParcelable(parcel, readInt, zzbai.zzt.CREATOR);
                    hashSet.add(20);
                    break;
                case 21:
                    arrayList14 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzo.CREATOR);
                    hashSet.add(21);
                    break;
                case 22:
                    arrayList15 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzp.CREATOR);
                    hashSet.add(22);
                    break;
                case 23:
                    arrayList16 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzr.CREATOR);
                    hashSet.add(23);
                    break;
                case 24:
                    arrayList17 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzs.CREATOR);
                    hashSet.add(24);
                    break;
                case 25:
                    arrayList18 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzu.CREATOR);
                    hashSet.add(25);
                    break;
                case 26:
                    arrayList19 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzv.CREATOR);
                    hashSet.add(26);
                    break;
                case 27:
                    str5 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(27);
                    break;
                case 28:
                    arrayList20 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzx.CREATOR);
                    hashSet.add(28);
                    break;
                case 29:
                    arrayList21 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzy.CREATOR);
                    hashSet.add(29);
                    break;
                case 30:
                    arrayList22 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzz.CREATOR);
                    hashSet.add(30);
                    break;
                case 31:
                    arrayList23 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzaa.CREATOR);
                    hashSet.add(31);
                    break;
                case 32:
                    zzab = ParcelReader.readParcelable(parcel, readInt, zzbai.zzab.CREATOR);
                    hashSet.add(32);
                    break;
                case 33:
                    arrayList24 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzac.CREATOR);
                    hashSet.add(33);
                    break;
                case 34:
                    arrayList25 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzad.CREATOR);
                    hashSet.add(34);
                    break;
                case 35:
                    arrayList26 = ParcelReader.readTypedList(parcel, readInt, zzbai.zzq.CREATOR);
                    hashSet.add(35);
                    break;
                default:
                    // Unrecognised ids go to ParcelReader.readParcelable without a creator, and
                    // the result is discarded. The id is not added to the set, so the constructor
                    // never learns of such fields.
                    ParcelReader.readParcelable(parcel, readInt);
                    break;
            }
        }
        // If the last field ran past the bound, the position is greater than end, and control
        // falls through to the exception; only an exact match builds the object.
        if (parcel.dataPosition() == end) {
            // Arguments follow the constructor's parameter order: the id set first, then fields 1
            // through 35 in id order. Many are raw ArrayLists, so swapping two of them would still
            // compile.
            return new zzbai(hashSet, i, arrayList, arrayList2, str, arrayList3, arrayList4, arrayList5, arrayList6, arrayList7, str2, arrayList8, arrayList9, str3, arrayList10, arrayList11, str4, zzl, arrayList12, arrayList13, zzt, arrayList14, arrayList15, arrayList16, arrayList17, arrayList18, arrayList19, str5, arrayList20, arrayList21, arrayList22, arrayList23, zzab, arrayList24, arrayList25, arrayList26);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final zzbai[] newArray(int i) {
        return new zzbai[i];
    }
}
