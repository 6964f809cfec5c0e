// Stand-in for Play services' MigrationStatus: the members this app calls.
package com.google.android.gms.photos.autobackup.model;

import unnamed.ParcelWriter;

/**
 * Writes version code and a flag (1 or 0) as fields 1 and 2.
 */
public class MigrationStatus extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<MigrationStatus> CREATOR = new unnamed.MigrationStatusCreator();

    public int versionCode;
    public boolean flag2;

    public MigrationStatus(int versionCode, boolean flag2) {
        this.versionCode = versionCode;
        this.flag2 = flag2;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        out.writeInt(4 << 16 | 2); out.writeInt(flag2 ? 1 : 0);
        ParcelWriter.endSizeField(out, start);
    }
}
