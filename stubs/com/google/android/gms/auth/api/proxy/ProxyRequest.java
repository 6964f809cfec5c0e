// Stand-in for Play services' ProxyRequest: the members this app calls.
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;
import unnamed.ParcelWriter;

public class ProxyRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<ProxyRequest> CREATOR = new unnamed.ProxyRequestCreator();

    public int i;
    public String string;
    public int i2;
    public long j;
    public byte[] byteArray;
    public Bundle bundle;

    public ProxyRequest(int i, String string, int i2, long j, byte[] byteArray, Bundle bundle) {
        this.i = i;
        this.string = string;
        this.i2 = i2;
        this.j = j;
        this.byteArray = byteArray;
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeString(out, 1, string, false);
        out.writeInt(4 << 16 | 2); out.writeInt(i2);
        out.writeInt(8 << 16 | 3); out.writeLong(j);
        ParcelWriter.writeByteArray(out, 4, byteArray, false);
        ParcelWriter.writeBundle(out, 5, bundle);
        out.writeInt(4 << 16 | 1000); out.writeInt(i);
        ParcelWriter.endSizeField(out, start);
    }
}
