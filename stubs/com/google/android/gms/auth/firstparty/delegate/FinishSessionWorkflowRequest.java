// Stand-in for Play services' FinishSessionWorkflowRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import unnamed.ParcelWriter;

/**
 * Keeps five constructor values and writes them to a parcel under ids 1 to 5, in this order: the
 * int, the Bundle, the AppDescription, the string and the AccountAuthenticatorResponse.
 */
public class FinishSessionWorkflowRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<FinishSessionWorkflowRequest> CREATOR = new unnamed.FinishSessionWorkflowRequestCreator();

    public int intValue;
    public Bundle bundle;
    public com.google.android.gms.auth.firstparty.shared.AppDescription appdescription;
    public String string;
    public AccountAuthenticatorResponse accountauthenticatorresponse;

    public FinishSessionWorkflowRequest(int intValue, Bundle bundle, com.google.android.gms.auth.firstparty.shared.AppDescription appdescription, String string, AccountAuthenticatorResponse accountauthenticatorresponse) {
        this.intValue = intValue;
        this.bundle = bundle;
        this.appdescription = appdescription;
        this.string = string;
        this.accountauthenticatorresponse = accountauthenticatorresponse;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(intValue);
        ParcelWriter.writeBundle(out, 2, bundle);
        ParcelWriter.writeParcelable(out, 3, appdescription, parcelFlags, false);
        ParcelWriter.writeString(out, 4, string, false);
        ParcelWriter.writeParcelable(out, 5, accountauthenticatorresponse, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
