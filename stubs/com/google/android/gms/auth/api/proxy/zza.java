// Stand-in for Play services' zza: the members this app calls.
package com.google.android.gms.auth.api.proxy;

import unnamed.ParcelWriter;

public class zza extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zza> CREATOR = new unnamed.ProxyDataCreator();

    public int i;
    public String string2;
    public int i2;
    public long j;
    public byte[] byteArray;
    public String string;

    public zza(int i, String string2, int i2, long j, byte[] byteArray, String string) {
        this.i = i;
        this.string2 = string2;
        this.i2 = i2;
        this.j = j;
        this.byteArray = byteArray;
        this.string = string;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeString(out, 1, string2, false);
        out.writeInt(4 << 16 | 2); out.writeInt(i2);
        out.writeInt(8 << 16 | 3); out.writeLong(j);
        ParcelWriter.writeByteArray(out, 4, byteArray, false);
        ParcelWriter.writeString(out, 5, string, false);
        out.writeInt(4 << 16 | 1000); out.writeInt(i);
        ParcelWriter.endSizeField(out, start);
    }
}
