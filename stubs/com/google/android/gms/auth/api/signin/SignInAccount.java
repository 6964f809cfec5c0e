// Stand-in for Play services' SignInAccount: the members this app calls.
package com.google.android.gms.auth.api.signin;

import unnamed.ParcelWriter;

/**
 * Keeps four constructor values in public fields and writes them to a parcel under ids 1, 4, 7 and
 * 8.
 */
public class SignInAccount extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<SignInAccount> CREATOR = new unnamed.SignInAccountCreator();

    public int i;
    public String string;
    public com.google.android.gms.auth.api.signin.GoogleSignInAccount googleSignInAccount;
    public String string2;

    public SignInAccount(int i, String string, com.google.android.gms.auth.api.signin.GoogleSignInAccount googleSignInAccount, String string2) {
        this.i = i;
        this.string = string;
        this.googleSignInAccount = googleSignInAccount;
        this.string2 = string2;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(i);
        ParcelWriter.writeString(out, 4, string, false);
        ParcelWriter.writeParcelable(out, 7, googleSignInAccount, parcelFlags, false);
        ParcelWriter.writeString(out, 8, string2, false);
        ParcelWriter.endSizeField(out, start);
    }
}
