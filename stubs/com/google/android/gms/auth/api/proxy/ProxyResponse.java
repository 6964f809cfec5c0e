// Stand-in for Play services' ProxyResponse: the members this app calls.
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import unnamed.ParcelWriter;

public class ProxyResponse extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<ProxyResponse> CREATOR = new unnamed.ProxyResponseCreator();

    public int i;
    public int i3;
    public PendingIntent pendingIntent;
    public int i2;
    public Bundle bundle;
    public byte[] byteArray;

    public ProxyResponse(int i, int i3, PendingIntent pendingIntent, int i2, Bundle bundle, byte[] byteArray) {
        this.i = i;
        this.i3 = i3;
        this.pendingIntent = pendingIntent;
        this.i2 = i2;
        this.bundle = bundle;
        this.byteArray = byteArray;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(i3);
        ParcelWriter.writeParcelable(out, 2, pendingIntent, parcelFlags, false);
        out.writeInt(4 << 16 | 3); out.writeInt(i2);
        ParcelWriter.writeBundle(out, 4, bundle);
        ParcelWriter.writeByteArray(out, 5, byteArray, false);
        out.writeInt(4 << 16 | 1000); out.writeInt(i);
        ParcelWriter.endSizeField(out, start);
    }
}
