// Stand-in for Play services' TokenWorkflowRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import unnamed.ParcelWriter;

public class TokenWorkflowRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<TokenWorkflowRequest> CREATOR = new unnamed.TokenWorkflowRequestCreator();

    public int field1;
    public String field2;
    public String field3;
    public Bundle bundle;
    public com.google.android.gms.auth.firstparty.shared.FACLConfig faclConfig;
    public com.google.android.gms.auth.firstparty.shared.PACLConfig paclConfig;
    public boolean field7;
    public com.google.android.gms.auth.firstparty.shared.AppDescription appDescription;
    public Account account;
    public AccountAuthenticatorResponse response;

    public TokenWorkflowRequest(int field1, String field2, String field3, Bundle bundle, com.google.android.gms.auth.firstparty.shared.FACLConfig faclConfig, com.google.android.gms.auth.firstparty.shared.PACLConfig paclConfig, boolean field7, com.google.android.gms.auth.firstparty.shared.AppDescription appDescription, Account account, AccountAuthenticatorResponse response) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.bundle = bundle;
        this.faclConfig = faclConfig;
        this.paclConfig = paclConfig;
        this.field7 = field7;
        this.appDescription = appDescription;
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
        ParcelWriter.writeString(out, 3, field3, false);
        ParcelWriter.writeBundle(out, 4, bundle);
        ParcelWriter.writeParcelable(out, 5, faclConfig, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 6, paclConfig, parcelFlags, false);
        out.writeInt(4 << 16 | 7); out.writeInt(field7 ? 1 : 0);
        ParcelWriter.writeParcelable(out, 8, appDescription, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 9, account, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 10, response, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
