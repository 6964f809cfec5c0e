// Stand-in for Play services' TokenResponse: the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Bundle;
import java.util.ArrayList;
import unnamed.ParcelWriter;

/**
 * Keeps twenty-seven constructor values in public fields and writes them to a parcel by field id,
 * with no id 18 and none from 23 to 25. Each boolean goes out as 1 or 0. scopeDetails goes through
 * writeParcelableList and extras through writeBundle. The other objects go through writeParcelable
 * with the caller's flags.
 */
public class TokenResponse extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<TokenResponse> CREATOR = new unnamed.TokenResponseCreator();

    public int versionCode;
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public String stringField9;
    public boolean flagField10;
    public boolean flagField11;
    public boolean flagField12;
    public boolean flagField13;
    public com.google.android.gms.auth.firstparty.shared.CaptchaChallenge captchaChallenge;
    public ArrayList<com.google.android.gms.auth.firstparty.shared.ScopeDetail> scopeDetails;
    public String stringField16;
    public String stringField17;
    public boolean flagField19;
    public int intField20;
    public com.google.android.gms.auth.firstparty.dataservice.PostSignInData postSignInData;
    public Account account;
    public String stringField26;
    public com.google.android.gms.auth.TokenData tokenData;
    public Bundle extras;
    public String stringField29;
    public com.google.android.gms.auth.ResolutionData resolutionData;
    public com.google.android.gms.auth.AuthzenBeginTxData authzenBeginTxData;

    public TokenResponse(int versionCode, String stringField2, String stringField3, String stringField4, String stringField5, String stringField6, String stringField7, String stringField8, String stringField9, boolean flagField10, boolean flagField11, boolean flagField12, boolean flagField13, com.google.android.gms.auth.firstparty.shared.CaptchaChallenge captchaChallenge, ArrayList<com.google.android.gms.auth.firstparty.shared.ScopeDetail> scopeDetails, String stringField16, String stringField17, boolean flagField19, int intField20, com.google.android.gms.auth.firstparty.dataservice.PostSignInData postSignInData, Account account, String stringField26, com.google.android.gms.auth.TokenData tokenData, Bundle extras, String stringField29, com.google.android.gms.auth.ResolutionData resolutionData, com.google.android.gms.auth.AuthzenBeginTxData authzenBeginTxData) {
        this.versionCode = versionCode;
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.stringField6 = stringField6;
        this.stringField7 = stringField7;
        this.stringField8 = stringField8;
        this.stringField9 = stringField9;
        this.flagField10 = flagField10;
        this.flagField11 = flagField11;
        this.flagField12 = flagField12;
        this.flagField13 = flagField13;
        this.captchaChallenge = captchaChallenge;
        this.scopeDetails = scopeDetails;
        this.stringField16 = stringField16;
        this.stringField17 = stringField17;
        this.flagField19 = flagField19;
        this.intField20 = intField20;
        this.postSignInData = postSignInData;
        this.account = account;
        this.stringField26 = stringField26;
        this.tokenData = tokenData;
        this.extras = extras;
        this.stringField29 = stringField29;
        this.resolutionData = resolutionData;
        this.authzenBeginTxData = authzenBeginTxData;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeString(out, 2, stringField2, false);
        ParcelWriter.writeString(out, 3, stringField3, false);
        ParcelWriter.writeString(out, 4, stringField4, false);
        ParcelWriter.writeString(out, 5, stringField5, false);
        ParcelWriter.writeString(out, 6, stringField6, false);
        ParcelWriter.writeString(out, 7, stringField7, false);
        ParcelWriter.writeString(out, 8, stringField8, false);
        ParcelWriter.writeString(out, 9, stringField9, false);
        out.writeInt(4 << 16 | 10); out.writeInt(flagField10 ? 1 : 0);
        out.writeInt(4 << 16 | 11); out.writeInt(flagField11 ? 1 : 0);
        out.writeInt(4 << 16 | 12); out.writeInt(flagField12 ? 1 : 0);
        out.writeInt(4 << 16 | 13); out.writeInt(flagField13 ? 1 : 0);
        ParcelWriter.writeParcelable(out, 14, captchaChallenge, parcelFlags, false);
        ParcelWriter.writeParcelableList(out, 15, scopeDetails, false);
        ParcelWriter.writeString(out, 16, stringField16, false);
        ParcelWriter.writeString(out, 17, stringField17, false);
        out.writeInt(4 << 16 | 19); out.writeInt(flagField19 ? 1 : 0);
        out.writeInt(4 << 16 | 20); out.writeInt(intField20);
        ParcelWriter.writeParcelable(out, 21, postSignInData, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 22, account, parcelFlags, false);
        ParcelWriter.writeString(out, 26, stringField26, false);
        ParcelWriter.writeParcelable(out, 27, tokenData, parcelFlags, false);
        ParcelWriter.writeBundle(out, 28, extras);
        ParcelWriter.writeString(out, 29, stringField29, false);
        ParcelWriter.writeParcelable(out, 30, resolutionData, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 31, authzenBeginTxData, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
