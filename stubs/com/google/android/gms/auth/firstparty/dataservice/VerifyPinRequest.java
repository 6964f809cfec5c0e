// Stand-in for Play services' VerifyPinRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import unnamed.ParcelWriter;

/**
 * Keeps a version code, three strings and an Account and writes them to a parcel under ids 1 to 5,
 * with the Account at id 4.
 */
public class VerifyPinRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<VerifyPinRequest> CREATOR = new unnamed.VerifyPinRequestCreator();

    public int versionCode;
    public String stringField2;
    public String stringField3;
    public Account account;
    public String stringField5;

    public VerifyPinRequest(int versionCode, String stringField2, String stringField3, Account account, String stringField5) {
        this.versionCode = versionCode;
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.account = account;
        this.stringField5 = stringField5;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeString(out, 2, stringField2, false);
        ParcelWriter.writeString(out, 3, stringField3, false);
        ParcelWriter.writeParcelable(out, 4, account, parcelFlags, false);
        ParcelWriter.writeString(out, 5, stringField5, false);
        ParcelWriter.endSizeField(out, start);
    }
}
