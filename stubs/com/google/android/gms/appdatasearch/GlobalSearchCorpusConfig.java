// Stand-in for Play services' GlobalSearchCorpusConfig: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class GlobalSearchCorpusConfig extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<GlobalSearchCorpusConfig> CREATOR = new unnamed.GlobalSearchCorpusConfigCreator();

    public int[] iArr;
    public com.google.android.gms.appdatasearch.Feature[] featureArr;

    public GlobalSearchCorpusConfig(int[] iArr, com.google.android.gms.appdatasearch.Feature[] featureArr) {
        this.iArr = iArr;
        this.featureArr = featureArr;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeIntArray(out, 1, iArr);
        ParcelWriter.writeParcelableArray(out, 2, featureArr, parcelFlags);
        ParcelWriter.endSizeField(out, start);
    }
}
