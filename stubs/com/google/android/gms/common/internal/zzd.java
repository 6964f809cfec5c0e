// Stand-in for Play services' zzd: the members this app calls.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import unnamed.ParcelWriter;

public class zzd extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzd> CREATOR = new unnamed.GetServiceRequestCreator();

    public int i;
    public IBinder iBinder;
    public com.google.android.gms.common.api.Scope[] scopeArr;
    public Integer num;
    public Integer num2;

    public zzd(int i, IBinder iBinder, com.google.android.gms.common.api.Scope[] scopeArr, Integer num, Integer num2) {
        this.i = i;
        this.iBinder = iBinder;
        this.scopeArr = scopeArr;
        this.num = num;
        this.num2 = num2;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(i);
        ParcelWriter.writeIBinder(out, 2, iBinder);
        ParcelWriter.writeParcelableArray(out, 3, scopeArr, parcelFlags);
        if (num != null) { out.writeInt(4 << 16 | 4); out.writeInt(num); }
        if (num2 != null) { out.writeInt(4 << 16 | 5); out.writeInt(num2); }
        ParcelWriter.endSizeField(out, start);
    }
}
