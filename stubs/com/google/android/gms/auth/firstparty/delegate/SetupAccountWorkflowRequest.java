// Stand-in for Play services' SetupAccountWorkflowRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import java.util.ArrayList;
import unnamed.ParcelWriter;

/**
 * Keeps nineteen constructor values in public fields and writes them to a parcel under ids 1 to
 * 19, in field order. Each of the nine booleans goes out as 1 or 0 after an int header. The string
 * list goes through writeStringList and the Bundle through writeBundle.
 */
public class SetupAccountWorkflowRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<SetupAccountWorkflowRequest> CREATOR = new unnamed.SetupAccountWorkflowRequestCreator();

    public int field1;
    public boolean field2;
    public boolean field3;
    public ArrayList<String> list;
    public Bundle bundle;
    public com.google.android.gms.auth.firstparty.shared.AppDescription appDescription;
    public boolean field7;
    public String field8;
    public AccountAuthenticatorResponse response;
    public boolean field10;
    public boolean field11;
    public String field12;
    public String field13;
    public String field14;
    public String field15;
    public boolean field16;
    public boolean field17;
    public boolean field18;
    public boolean field19;

    public SetupAccountWorkflowRequest(int field1, boolean field2, boolean field3, ArrayList<String> list, Bundle bundle, com.google.android.gms.auth.firstparty.shared.AppDescription appDescription, boolean field7, String field8, AccountAuthenticatorResponse response, boolean field10, boolean field11, String field12, String field13, String field14, String field15, boolean field16, boolean field17, boolean field18, boolean field19) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.list = list;
        this.bundle = bundle;
        this.appDescription = appDescription;
        this.field7 = field7;
        this.field8 = field8;
        this.response = response;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        this.field14 = field14;
        this.field15 = field15;
        this.field16 = field16;
        this.field17 = field17;
        this.field18 = field18;
        this.field19 = field19;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(field1);
        out.writeInt(4 << 16 | 2); out.writeInt(field2 ? 1 : 0);
        out.writeInt(4 << 16 | 3); out.writeInt(field3 ? 1 : 0);
        ParcelWriter.writeStringList(out, 4, list, false);
        ParcelWriter.writeBundle(out, 5, bundle);
        ParcelWriter.writeParcelable(out, 6, appDescription, parcelFlags, false);
        out.writeInt(4 << 16 | 7); out.writeInt(field7 ? 1 : 0);
        ParcelWriter.writeString(out, 8, field8, false);
        ParcelWriter.writeParcelable(out, 9, response, parcelFlags, false);
        out.writeInt(4 << 16 | 10); out.writeInt(field10 ? 1 : 0);
        out.writeInt(4 << 16 | 11); out.writeInt(field11 ? 1 : 0);
        ParcelWriter.writeString(out, 12, field12, false);
        ParcelWriter.writeString(out, 13, field13, false);
        ParcelWriter.writeString(out, 14, field14, false);
        ParcelWriter.writeString(out, 15, field15, false);
        out.writeInt(4 << 16 | 16); out.writeInt(field16 ? 1 : 0);
        out.writeInt(4 << 16 | 17); out.writeInt(field17 ? 1 : 0);
        out.writeInt(4 << 16 | 18); out.writeInt(field18 ? 1 : 0);
        out.writeInt(4 << 16 | 19); out.writeInt(field19 ? 1 : 0);
        ParcelWriter.endSizeField(out, start);
    }
}
