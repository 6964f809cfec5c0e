// Stand-in for Play services' GlobalSearchApplicationInfo: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class GlobalSearchApplicationInfo extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<GlobalSearchApplicationInfo> CREATOR = new unnamed.GlobalSearchApplicationInfoCreator();

    public String str5;
    public String str2;
    public int i3;
    public int i2;
    public int i;
    public String str4;
    public String str3;
    public String str;

    public GlobalSearchApplicationInfo(String str5, String str2, int i3, int i2, int i, String str4, String str3, String str) {
        this.str5 = str5;
        this.str2 = str2;
        this.i3 = i3;
        this.i2 = i2;
        this.i = i;
        this.str4 = str4;
        this.str3 = str3;
        this.str = str;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeString(out, 1, str5, false);
        out.writeInt(4 << 16 | 2); out.writeInt(i3);
        out.writeInt(4 << 16 | 3); out.writeInt(i2);
        out.writeInt(4 << 16 | 4); out.writeInt(i);
        ParcelWriter.writeString(out, 5, str4, false);
        ParcelWriter.writeString(out, 6, str3, false);
        ParcelWriter.writeString(out, 7, str, false);
        ParcelWriter.writeString(out, 8, str2, false);
        ParcelWriter.endSizeField(out, start);
    }
}
