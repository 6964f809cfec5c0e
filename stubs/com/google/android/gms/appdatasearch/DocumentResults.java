// Stand-in for Play services' DocumentResults: the members this app calls.
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import unnamed.ParcelWriter;

public class DocumentResults extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<DocumentResults> CREATOR = new unnamed.DocumentResultsCreator();

    public String str;
    public Bundle bundle3;
    public Bundle bundle2;
    public Bundle bundle;

    public DocumentResults(String str, Bundle bundle3, Bundle bundle2, Bundle bundle) {
        this.str = str;
        this.bundle3 = bundle3;
        this.bundle2 = bundle2;
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeString(out, 1, str, false);
        ParcelWriter.writeBundle(out, 2, bundle3);
        ParcelWriter.writeBundle(out, 3, bundle2);
        ParcelWriter.writeBundle(out, 4, bundle);
        ParcelWriter.endSizeField(out, start);
    }
}
