// Stand-in for Play services' zzd: the members this app calls.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import unnamed.ParcelWriter;

public class zzd extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzd> CREATOR = new unnamed.SafeParcelResultCreator();

    public int i;
    public Parcel parcel;
    public com.google.android.gms.common.server.response.FieldMappingDictionary fieldMappingDictionary;

    public zzd(int i, Parcel parcel, com.google.android.gms.common.server.response.FieldMappingDictionary fieldMappingDictionary) {
        this.i = i;
        this.parcel = parcel;
        this.fieldMappingDictionary = fieldMappingDictionary;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(i);
        writeParcel(out, 2, parcel);
        ParcelWriter.writeParcelable(out, 3, fieldMappingDictionary, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }

    private static void writeParcel(android.os.Parcel out, int id, android.os.Parcel value) {
        if (value == null) return;
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        int start = out.dataPosition();
        out.appendFrom(value, 0, value.dataSize());
        ParcelWriter.endSizeField(out, start);
    }
}
