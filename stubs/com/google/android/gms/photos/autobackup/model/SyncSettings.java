// Stand-in for Play services' SyncSettings: the members this app calls.
package com.google.android.gms.photos.autobackup.model;

import unnamed.ParcelWriter;

/**
 * Writes version code and two flags, each as 1 or 0, as fields 1 to 3.
 */
public class SyncSettings extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<SyncSettings> CREATOR = new unnamed.SyncSettingsCreator();

    public int versionCode;
    public boolean flag2;
    public boolean flag3;

    public SyncSettings(int versionCode, boolean flag2, boolean flag3) {
        this.versionCode = versionCode;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        out.writeInt(4 << 16 | 2); out.writeInt(flag2 ? 1 : 0);
        out.writeInt(4 << 16 | 3); out.writeInt(flag3 ? 1 : 0);
        ParcelWriter.endSizeField(out, start);
    }
}
