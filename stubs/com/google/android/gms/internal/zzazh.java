// Stand-in for Play services' zzazh: the members this app calls.
package com.google.android.gms.internal;

import android.os.Bundle;
import unnamed.ParcelWriter;

public class zzazh extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzazh> CREATOR = new unnamed.ThreeFlagBundleCreator();

    public int versionCode;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public String str;
    public Bundle bundle;

    public zzazh(int versionCode, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String str, Bundle bundle) {
        this.versionCode = versionCode;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.str = str;
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(firstFlag ? 1 : 0);
        out.writeInt(4 << 16 | 2); out.writeInt(secondFlag ? 1 : 0);
        ParcelWriter.writeString(out, 3, str, false);
        out.writeInt(4 << 16 | 4); out.writeInt(thirdFlag ? 1 : 0);
        ParcelWriter.writeBundle(out, 5, bundle);
        out.writeInt(4 << 16 | 1000); out.writeInt(versionCode);
        ParcelWriter.endSizeField(out, start);
    }
}
