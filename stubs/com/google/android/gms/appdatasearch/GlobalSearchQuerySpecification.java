// Stand-in for Play services' GlobalSearchQuerySpecification: the members this app calls.
package com.google.android.gms.appdatasearch;

import unnamed.ParcelWriter;

public class GlobalSearchQuerySpecification extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<GlobalSearchQuerySpecification> CREATOR = new unnamed.GlobalSearchQuerySpecificationCreator();

    public com.google.android.gms.appdatasearch.CorpusId[] corpusIdArr;
    public int i5;
    public com.google.android.gms.appdatasearch.CorpusScoringInfo[] corpusScoringInfoArr;
    public int i4;
    public int i3;
    public int i2;
    public String str;
    public boolean z;
    public byte[] bArr;
    public boolean z2;
    public boolean z3;
    public boolean z4;
    public int[] iArr;

    public GlobalSearchQuerySpecification(com.google.android.gms.appdatasearch.CorpusId[] corpusIdArr, int i5, com.google.android.gms.appdatasearch.CorpusScoringInfo[] corpusScoringInfoArr, int i4, int i3, int i2, String str, boolean z, byte[] bArr, boolean z2, boolean z3, boolean z4, int[] iArr) {
        this.corpusIdArr = corpusIdArr;
        this.i5 = i5;
        this.corpusScoringInfoArr = corpusScoringInfoArr;
        this.i4 = i4;
        this.i3 = i3;
        this.i2 = i2;
        this.str = str;
        this.z = z;
        this.bArr = bArr;
        this.z2 = z2;
        this.z3 = z3;
        this.z4 = z4;
        this.iArr = iArr;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeParcelableArray(out, 1, corpusIdArr, parcelFlags);
        out.writeInt(4 << 16 | 2); out.writeInt(i5);
        ParcelWriter.writeParcelableArray(out, 3, corpusScoringInfoArr, parcelFlags);
        out.writeInt(4 << 16 | 4); out.writeInt(i4);
        out.writeInt(4 << 16 | 5); out.writeInt(i3);
        out.writeInt(4 << 16 | 6); out.writeInt(i2);
        ParcelWriter.writeString(out, 7, str, false);
        out.writeInt(4 << 16 | 8); out.writeInt(z ? 1 : 0);
        ParcelWriter.writeByteArray(out, 9, bArr, false);
        out.writeInt(4 << 16 | 10); out.writeInt(z2 ? 1 : 0);
        out.writeInt(4 << 16 | 11); out.writeInt(z3 ? 1 : 0);
        out.writeInt(4 << 16 | 12); out.writeInt(z4 ? 1 : 0);
        ParcelWriter.writeIntArray(out, 13, iArr);
        ParcelWriter.endSizeField(out, start);
    }
}
