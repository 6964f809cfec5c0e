// Stand-in for Play services' StartAddAccountSessionWorkflowRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import java.util.ArrayList;
import unnamed.ParcelWriter;

public class StartAddAccountSessionWorkflowRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<StartAddAccountSessionWorkflowRequest> CREATOR = new unnamed.StartAddAccountSessionWorkflowRequestCreator();

    public int field1;
    public ArrayList<String> list;
    public Bundle bundle;
    public com.google.android.gms.auth.firstparty.shared.AppDescription appDescription;
    public String field5;
    public AccountAuthenticatorResponse response;
    public boolean field7;
    public boolean field8;
    public String field9;
    public String field10;

    public StartAddAccountSessionWorkflowRequest(int field1, ArrayList<String> list, Bundle bundle, com.google.android.gms.auth.firstparty.shared.AppDescription appDescription, String field5, AccountAuthenticatorResponse response, boolean field7, boolean field8, String field9, String field10) {
        this.field1 = field1;
        this.list = list;
        this.bundle = bundle;
        this.appDescription = appDescription;
        this.field5 = field5;
        this.response = response;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(field1);
        ParcelWriter.writeStringList(out, 2, list, false);
        ParcelWriter.writeBundle(out, 3, bundle);
        ParcelWriter.writeParcelable(out, 4, appDescription, parcelFlags, false);
        ParcelWriter.writeString(out, 5, field5, false);
        ParcelWriter.writeParcelable(out, 6, response, parcelFlags, false);
        out.writeInt(4 << 16 | 7); out.writeInt(field7 ? 1 : 0);
        out.writeInt(4 << 16 | 8); out.writeInt(field8 ? 1 : 0);
        ParcelWriter.writeString(out, 9, field9, false);
        ParcelWriter.writeString(out, 10, field10, false);
        ParcelWriter.endSizeField(out, start);
    }
}
