// Stand-in for Play services' zzan: the members this app calls.
package com.google.android.gms.common.internal;

import unnamed.ParcelWriter;

public class zzan extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzan> CREATOR = new unnamed.VersionCreator();

    public int i;

    public zzan(int i) {
        this.i = i;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(i);
        ParcelWriter.endSizeField(out, start);
    }
}
