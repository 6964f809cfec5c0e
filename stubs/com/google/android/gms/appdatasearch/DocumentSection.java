// Stand-in for Play services' DocumentSection: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class DocumentSection extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<DocumentSection> CREATOR = new unnamed.DocumentSectionCreator();

    public String str;
    public com.google.android.gms.appdatasearch.RegisterSectionInfo registerSectionInfo;
    public int i;
    public byte[] bArr;

    public DocumentSection(String str, com.google.android.gms.appdatasearch.RegisterSectionInfo registerSectionInfo, int i, byte[] bArr) {
        this.str = str;
        this.registerSectionInfo = registerSectionInfo;
        this.i = i;
        this.bArr = bArr;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeString(out, 1, str, false);
        ParcelWriter.writeParcelable(out, 3, registerSectionInfo, parcelFlags, false);
        out.writeInt(4 << 16 | 4); out.writeInt(i);
        ParcelWriter.writeByteArray(out, 5, bArr, false);
        ParcelWriter.endSizeField(out, start);
    }
}
