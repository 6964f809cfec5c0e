// Stand-in for Play services' UpdateCredentialsWorkflowRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import unnamed.ParcelWriter;

public class UpdateCredentialsWorkflowRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<UpdateCredentialsWorkflowRequest> CREATOR = new unnamed.UpdateCredentialsWorkflowRequestCreator();

    public int field1;
    public String field2;
    public com.google.android.gms.auth.firstparty.shared.AppDescription appDescription;
    public Bundle bundle;
    public Account account;
    public AccountAuthenticatorResponse response;

    public UpdateCredentialsWorkflowRequest(int field1, String field2, com.google.android.gms.auth.firstparty.shared.AppDescription appDescription, Bundle bundle, Account account, AccountAuthenticatorResponse response) {
        this.field1 = field1;
        this.field2 = field2;
        this.appDescription = appDescription;
        this.bundle = bundle;
        this.account = account;
        this.response = response;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(field1);
        ParcelWriter.writeString(out, 2, field2, false);
        ParcelWriter.writeParcelable(out, 3, appDescription, parcelFlags, false);
        ParcelWriter.writeBundle(out, 4, bundle);
        ParcelWriter.writeParcelable(out, 5, account, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 6, response, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
