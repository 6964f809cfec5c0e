// Stand-in for Play services' zzad: the members this app calls.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import unnamed.ParcelWriter;

public class zzad extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<zzad> CREATOR = new unnamed.AccountRequestCreator();

    public int versionCode;
    public Account account;
    public int i;
    public com.google.android.gms.auth.api.signin.GoogleSignInAccount googleSignInAccount;

    public zzad(int versionCode, Account account, int i, com.google.android.gms.auth.api.signin.GoogleSignInAccount googleSignInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.i = i;
        this.googleSignInAccount = googleSignInAccount;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeParcelable(out, 2, account, parcelFlags, false);
        out.writeInt(4 << 16 | 3); out.writeInt(i);
        ParcelWriter.writeParcelable(out, 4, googleSignInAccount, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
