// Stand-in for Play services' zzk: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class zzk extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzk> CREATOR = new unnamed.NamedFeaturesCreator();

    public String str;
    public com.google.android.gms.appdatasearch.Feature[] featureArr;

    public zzk(String str, com.google.android.gms.appdatasearch.Feature[] featureArr) {
        this.str = str;
        this.featureArr = featureArr;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeString(out, 1, str, false);
        ParcelWriter.writeParcelableArray(out, 2, featureArr, parcelFlags);
        ParcelWriter.endSizeField(out, start);
    }
}
