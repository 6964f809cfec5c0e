// Stand-in for Play services' Feature: the members this app calls.
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import unnamed.ParcelWriter;

public class Feature extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<Feature> CREATOR = new unnamed.FeatureCreator();

    public int i;
    public Bundle bundle;

    public Feature(int i, Bundle bundle) {
        this.i = i;
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(i);
        ParcelWriter.writeBundle(out, 2, bundle);
        ParcelWriter.endSizeField(out, start);
    }
}
