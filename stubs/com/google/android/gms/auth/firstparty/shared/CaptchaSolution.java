// Stand-in for Play services' CaptchaSolution: the members this app calls.
package com.google.android.gms.auth.firstparty.shared;

import unnamed.ParcelWriter;

public class CaptchaSolution extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<CaptchaSolution> CREATOR = new unnamed.CaptchaSolutionCreator();

    public int field1;
    public String field2;
    public String field3;

    public CaptchaSolution(int field1, String field2, String field3) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(field1);
        ParcelWriter.writeString(out, 2, field2, false);
        ParcelWriter.writeString(out, 3, field3, false);
        ParcelWriter.endSizeField(out, start);
    }
}
