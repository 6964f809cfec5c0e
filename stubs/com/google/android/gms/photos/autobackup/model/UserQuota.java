// Stand-in for Play services' UserQuota: the members this app calls.
package com.google.android.gms.photos.autobackup.model;

import unnamed.ParcelWriter;

/**
 * Writes version code, two longs, and two flags as fields 1 to 5; long headers carry size 8.
 */
public class UserQuota extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<UserQuota> CREATOR = new unnamed.UserQuotaCreator();

    public int versionCode;
    public long long2;
    public long long3;
    public boolean flag4;
    public boolean flag5;

    public UserQuota(int versionCode, long long2, long long3, boolean flag4, boolean flag5) {
        this.versionCode = versionCode;
        this.long2 = long2;
        this.long3 = long3;
        this.flag4 = flag4;
        this.flag5 = flag5;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        out.writeInt(8 << 16 | 2); out.writeLong(long2);
        out.writeInt(8 << 16 | 3); out.writeLong(long3);
        out.writeInt(4 << 16 | 4); out.writeInt(flag4 ? 1 : 0);
        out.writeInt(4 << 16 | 5); out.writeInt(flag5 ? 1 : 0);
        ParcelWriter.endSizeField(out, start);
    }
}
