// Stand-in for Play services' AppDescription: the members this app calls.
package com.google.android.gms.auth.firstparty.shared;

import unnamed.ParcelWriter;

public class AppDescription extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<AppDescription> CREATOR = new unnamed.AppDescriptionCreator();

    public int field1;
    public int field2;
    public String field3;
    public String field4;
    public String field5;
    public boolean field6;

    public AppDescription(int field1, int field2, String field3, String field4, String field5, boolean field6) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(field1);
        out.writeInt(4 << 16 | 2); out.writeInt(field2);
        ParcelWriter.writeString(out, 3, field3, false);
        ParcelWriter.writeString(out, 4, field4, false);
        ParcelWriter.writeString(out, 5, field5, false);
        out.writeInt(4 << 16 | 6); out.writeInt(field6 ? 1 : 0);
        ParcelWriter.endSizeField(out, start);
    }
}
