// Stand-in for Play services' AccountCredentials: the members this app calls.
package com.google.android.gms.auth.firstparty.shared;

import unnamed.ParcelWriter;

public class AccountCredentials extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<AccountCredentials> CREATOR = new unnamed.AccountCredentialsCreator();

    public int field1;
    public boolean field2;
    public String field3;
    public String field4;
    public String field5;
    public String field6;
    public String field7;
    public String field8;
    public String field9;

    public AccountCredentials(int field1, boolean field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(field1);
        out.writeInt(4 << 16 | 2); out.writeInt(field2 ? 1 : 0);
        ParcelWriter.writeString(out, 3, field3, false);
        ParcelWriter.writeString(out, 4, field4, false);
        ParcelWriter.writeString(out, 5, field5, false);
        ParcelWriter.writeString(out, 6, field6, false);
        ParcelWriter.writeString(out, 7, field7, false);
        ParcelWriter.writeString(out, 8, field8, false);
        ParcelWriter.writeString(out, 9, field9, false);
        ParcelWriter.endSizeField(out, start);
    }
}
