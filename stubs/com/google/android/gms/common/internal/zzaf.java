// Stand-in for Play services' zzaf: the members this app calls.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import unnamed.ParcelWriter;

public class zzaf extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzaf> CREATOR = new unnamed.ResolveAccountResponseCreator();

    public int versionCode;
    public IBinder iBinder;
    public com.google.android.gms.common.ConnectionResult connectionResult;
    public boolean z2;
    public boolean z3;

    public zzaf(int versionCode, IBinder iBinder, com.google.android.gms.common.ConnectionResult connectionResult, boolean z2, boolean z3) {
        this.versionCode = versionCode;
        this.iBinder = iBinder;
        this.connectionResult = connectionResult;
        this.z2 = z2;
        this.z3 = z3;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeIBinder(out, 2, iBinder);
        ParcelWriter.writeParcelable(out, 3, connectionResult, parcelFlags, false);
        out.writeInt(4 << 16 | 4); out.writeInt(z2 ? 1 : 0);
        out.writeInt(4 << 16 | 5); out.writeInt(z3 ? 1 : 0);
        ParcelWriter.endSizeField(out, start);
    }
}
