// Stand-in for Play services' CorpusStatus: the members this app calls.
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import unnamed.ParcelWriter;

public class CorpusStatus extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<CorpusStatus> CREATOR = new unnamed.CorpusStatusCreator();

    public boolean z2;
    public long j;
    public long j2;
    public long j3;
    public Bundle bundle;
    public String str;

    public CorpusStatus(boolean z2, long j, long j2, long j3, Bundle bundle, String str) {
        this.z2 = z2;
        this.j = j;
        this.j2 = j2;
        this.j3 = j3;
        this.bundle = bundle;
        this.str = str;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(z2 ? 1 : 0);
        out.writeInt(8 << 16 | 2); out.writeLong(j);
        out.writeInt(8 << 16 | 3); out.writeLong(j2);
        out.writeInt(8 << 16 | 4); out.writeLong(j3);
        ParcelWriter.writeBundle(out, 5, bundle);
        ParcelWriter.writeString(out, 6, str, false);
        ParcelWriter.endSizeField(out, start);
    }
}
