// Stand-in for Play services' GlobalSearchApplication: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class GlobalSearchApplication extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<GlobalSearchApplication> CREATOR = new unnamed.GlobalSearchApplicationCreator();

    public com.google.android.gms.appdatasearch.GlobalSearchApplicationInfo globalSearchApplicationInfo;
    public com.google.android.gms.appdatasearch.zzk[] namedFeaturesArr;
    public boolean z;

    public GlobalSearchApplication(com.google.android.gms.appdatasearch.GlobalSearchApplicationInfo globalSearchApplicationInfo, com.google.android.gms.appdatasearch.zzk[] namedFeaturesArr, boolean z) {
        this.globalSearchApplicationInfo = globalSearchApplicationInfo;
        this.namedFeaturesArr = namedFeaturesArr;
        this.z = z;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeParcelable(out, 1, globalSearchApplicationInfo, parcelFlags, false);
        ParcelWriter.writeParcelableArray(out, 2, namedFeaturesArr, parcelFlags);
        out.writeInt(4 << 16 | 3); out.writeInt(z ? 1 : 0);
        ParcelWriter.endSizeField(out, start);
    }
}
