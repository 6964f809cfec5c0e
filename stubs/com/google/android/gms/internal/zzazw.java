// Stand-in for Play services' zzazw: the members this app calls.
package com.google.android.gms.internal;

import java.util.Set;
import unnamed.ParcelWriter;

public class zzazw extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzazw> CREATOR = new unnamed.ByteArrayRecordCreator();

    public Set<Integer> touchedFields;
    public int fieldIntA;
    public int fieldIntB;
    public String fieldStringC;
    public byte[] fieldBytesD;

    public zzazw(Set<Integer> touchedFields, int fieldIntA, int fieldIntB, String fieldStringC, byte[] fieldBytesD) {
        this.touchedFields = touchedFields;
        this.fieldIntA = fieldIntA;
        this.fieldIntB = fieldIntB;
        this.fieldStringC = fieldStringC;
        this.fieldBytesD = fieldBytesD;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        if (touchedFields.contains(1)) { out.writeInt(4 << 16 | 1); out.writeInt(fieldIntA); }
        if (touchedFields.contains(2)) { out.writeInt(4 << 16 | 2); out.writeInt(fieldIntB); }
        if (touchedFields.contains(3)) { ParcelWriter.writeString(out, 3, fieldStringC, false); }
        if (touchedFields.contains(4)) { ParcelWriter.writeByteArray(out, 4, fieldBytesD, false); }
        ParcelWriter.endSizeField(out, start);
    }
}
