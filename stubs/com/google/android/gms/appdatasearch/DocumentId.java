// Stand-in for Play services' DocumentId: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class DocumentId extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<DocumentId> CREATOR = new unnamed.DocumentIdCreator();

    public String str3;
    public String str2;
    public String str;

    public DocumentId(String str3, String str2, String str) {
        this.str3 = str3;
        this.str2 = str2;
        this.str = str;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeString(out, 1, str3, false);
        ParcelWriter.writeString(out, 2, str2, false);
        ParcelWriter.writeString(out, 3, str, false);
        ParcelWriter.endSizeField(out, start);
    }
}
