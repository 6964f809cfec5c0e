// Stand-in for Play services' LocalFolder: the members this app calls.
package com.google.android.gms.photos.autobackup.model;

import unnamed.ParcelWriter;

/**
 * Writes version code, two strings and a flag as fields 1 to 4, each after its header int.
 */
public class LocalFolder extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<LocalFolder> CREATOR = new unnamed.LocalFolderCreator();

    public int versionCode;
    public String string2;
    public String string3;
    public boolean flag4;

    public LocalFolder(int versionCode, String string2, String string3, boolean flag4) {
        this.versionCode = versionCode;
        this.string2 = string2;
        this.string3 = string3;
        this.flag4 = flag4;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeString(out, 2, string2, false);
        ParcelWriter.writeString(out, 3, string3, false);
        out.writeInt(4 << 16 | 4); out.writeInt(flag4 ? 1 : 0);
        ParcelWriter.endSizeField(out, start);
    }
}
