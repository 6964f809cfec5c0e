// Stand-in for Play services' zzayy: the members this app calls.
package com.google.android.gms.internal;

import unnamed.ParcelWriter;

public class zzayy extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzayy> CREATOR = new unnamed.StringPairCreator();

    public int versionCode;
    public String first;
    public String second;

    public zzayy(int versionCode, String first, String second) {
        this.versionCode = versionCode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeString(out, 1, first, false);
        ParcelWriter.writeString(out, 2, second, false);
        out.writeInt(4 << 16 | 1000); out.writeInt(versionCode);
        ParcelWriter.endSizeField(out, start);
    }
}
