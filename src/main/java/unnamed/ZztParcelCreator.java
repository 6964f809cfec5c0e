/*
 * Rebuilds a zzbai.zzt from a Parcel by walking tagged fields up to the bound from
 * ParcelReader.readHeader. Fields are seven string lists, three strings, a nested zzbai.zzw, three
 * booleans and a leading int. The header id of each field picks the matching ParcelReader call,
 * and the id is recorded in a set that the constructor receives along with the values. Any field
 * not present keeps 0, false or null. The position must equal the bound when the loop ends, or an
 * exception is thrown.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbai;

import java.util.ArrayList;
import java.util.HashSet;

public final class ZztParcelCreator implements Parcelable.Creator<zzbai.zzt> {
    @Override // android.os.Parcelable.Creator
    public final zzbai.zzt createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        HashSet hashSet = new HashSet();
        // These defaults survive to the constructor for every id the parcel omits.
        int i = 0;
        ArrayList<String> arrayList = null;
        ArrayList<String> arrayList2 = null;
        ArrayList<String> arrayList3 = null;
        ArrayList<String> arrayList4 = null;
        ArrayList<String> arrayList5 = null;
        ArrayList<String> arrayList6 = null;
        String str = null;
        String str2 = null;
        ArrayList<String> arrayList7 = null;
        String str3 = null;
        zzbai.zzw zzw = null;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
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
                    // Ids 2 to 7 and 10 are string lists read by readStringList, while ids 8, 9
                    // and 11 are single strings, so the two kinds interleave by id.
                    arrayList = ParcelReader.readStringList(parcel, readInt);
                    hashSet.add(2);
                    break;
                case 3:
                    arrayList2 = ParcelReader.readStringList(parcel, readInt);
                    hashSet.add(3);
                    break;
                case 4:
                    arrayList3 = ParcelReader.readStringList(parcel, readInt);
                    hashSet.add(4);
                    break;
                case 5:
                    arrayList4 = ParcelReader.readStringList(parcel, readInt);
                    hashSet.add(5);
                    break;
                case 6:
                    arrayList5 = ParcelReader.readStringList(parcel, readInt);
                    hashSet.add(6);
                    break;
                case 7:
                    arrayList6 = ParcelReader.readStringList(parcel, readInt);
                    hashSet.add(7);
                    break;
                case 8:
                    // The single strings are str for id 8, str2 for id 9 and str3 for id 11.
                    str = ParcelReader.readString(parcel, readInt);
                    hashSet.add(8);
                    break;
                case 9:
                    str2 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(9);
                    break;
                case 10:
                    arrayList7 = ParcelReader.readStringList(parcel, readInt);
                    hashSet.add(10);
                    break;
                case 11:
                    str3 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(11);
                    break;
                case 12:
                    // The nested zzbai.zzw is built by its own CREATOR, and zzw stays null if id
                    // 12 is absent.
                    zzw = ParcelReader.readParcelable(parcel, readInt, zzbai.zzw.CREATOR);
                    hashSet.add(12);
                    break;
                case 13:
                    // Ids 13, 14 and 15 are booleans stored as four-byte ints, with nonzero
                    // meaning true. For example, an int of 1 at id 14 sets z2 to true.
                    ParcelReader.validateSize(parcel, readInt, 4);
                    z = parcel.readInt() != 0;
                    hashSet.add(13);
                    break;
                case 14:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    z2 = parcel.readInt() != 0;
                    hashSet.add(14);
                    break;
                case 15:
                    ParcelReader.validateSize(parcel, readInt, 4);
                    z3 = parcel.readInt() != 0;
                    hashSet.add(15);
                    break;
                default:
                    // Unrecognised ids are read without a creator, and the value is dropped, so
                    // those ids never reach the set.
                    ParcelReader.readParcelable(parcel, readInt);
                    break;
            }
        }
        // An overshoot past the bound skips this return and reaches the exception.
        if (parcel.dataPosition() == end) {
            // Argument order follows ids 1 through 15 after the set. arrayList7 (id 10) sits
            // between str2 (id 9) and str3 (id 11).
            return new zzbai.zzt(hashSet, i, arrayList, arrayList2, arrayList3, arrayList4, arrayList5, arrayList6, str, str2, arrayList7, str3, zzw, z, z2, z3);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final zzbai.zzt[] newArray(int i) {
        return new zzbai.zzt[i];
    }
}
