// Stand-in for Play services' FACLConfig: the members this app calls.
package com.google.android.gms.auth.firstparty.shared;

import unnamed.ParcelWriter;

public class FACLConfig extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<FACLConfig> CREATOR = new unnamed.FACLConfigCreator();

    public int field1;
    public boolean field2;
    public String field3;
    public boolean field4;
    public boolean field5;
    public boolean field6;
    public boolean field7;

    public FACLConfig(int field1, boolean field2, String field3, boolean field4, boolean field5, boolean field6, boolean field7) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(field1);
        out.writeInt(4 << 16 | 2); out.writeInt(field2 ? 1 : 0);
        ParcelWriter.writeString(out, 3, field3, false);
        out.writeInt(4 << 16 | 4); out.writeInt(field4 ? 1 : 0);
        out.writeInt(4 << 16 | 5); out.writeInt(field5 ? 1 : 0);
        out.writeInt(4 << 16 | 6); out.writeInt(field6 ? 1 : 0);
        out.writeInt(4 << 16 | 7); out.writeInt(field7 ? 1 : 0);
        ParcelWriter.endSizeField(out, start);
    }
}
