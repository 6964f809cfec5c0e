// Stand-in for Play services' ConfirmCredentialsWorkflowRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import unnamed.ParcelWriter;

/**
 * Keeps six constructor values and writes them to a parcel under ids 1 to 6, in this order: the
 * int, the string, the AppDescription, the Bundle, the Account and the
 * AccountAuthenticatorResponse.
 */
public class ConfirmCredentialsWorkflowRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<ConfirmCredentialsWorkflowRequest> CREATOR = new unnamed.ConfirmCredentialsWorkflowRequestCreator();

    public int intValue;
    public String string;
    public com.google.android.gms.auth.firstparty.shared.AppDescription appdescription;
    public Bundle bundle;
    public Account account;
    public AccountAuthenticatorResponse accountauthenticatorresponse;

    public ConfirmCredentialsWorkflowRequest(int intValue, String string, com.google.android.gms.auth.firstparty.shared.AppDescription appdescription, Bundle bundle, Account account, AccountAuthenticatorResponse accountauthenticatorresponse) {
        this.intValue = intValue;
        this.string = string;
        this.appdescription = appdescription;
        this.bundle = bundle;
        this.account = account;
        this.accountauthenticatorresponse = accountauthenticatorresponse;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(intValue);
        ParcelWriter.writeString(out, 2, string, false);
        ParcelWriter.writeParcelable(out, 3, appdescription, parcelFlags, false);
        ParcelWriter.writeBundle(out, 4, bundle);
        ParcelWriter.writeParcelable(out, 5, account, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 6, accountauthenticatorresponse, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
