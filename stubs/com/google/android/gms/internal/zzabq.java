// Stand-in for Play services' zzabq: the members this app calls.
package com.google.android.gms.internal;

import unnamed.ParcelWriter;

public class zzabq extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzabq> CREATOR = new unnamed.ParcelWrapperCreator();

    public int num;
    public com.google.android.gms.internal.zzabs wrapper;

    public zzabq(int num, com.google.android.gms.internal.zzabs wrapper) {
        this.num = num;
        this.wrapper = wrapper;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(num);
        ParcelWriter.writeParcelable(out, 2, wrapper, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
