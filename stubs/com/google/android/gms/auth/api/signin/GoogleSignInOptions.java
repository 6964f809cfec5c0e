// Stand-in for Play services' GoogleSignInOptions: the members this app calls.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import java.util.ArrayList;
import unnamed.ParcelWriter;

public class GoogleSignInOptions extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<GoogleSignInOptions> CREATOR = new unnamed.GoogleSignInOptionsCreator();

    public int versionCode;
    public ArrayList<com.google.android.gms.common.api.Scope> scopes;
    public Account account;
    public boolean idTokenRequested;
    public boolean serverAuthCodeRequested;
    public boolean forceCodeForRefreshToken;
    public String serverClientId;
    public String hostedDomain;
    public ArrayList<com.google.android.gms.auth.api.signin.internal.zzg> extensions;

    public GoogleSignInOptions(int versionCode, ArrayList<com.google.android.gms.common.api.Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, ArrayList<com.google.android.gms.auth.api.signin.internal.zzg> extensions) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
    }

    /**
     * Options read back from their saved JSON form, an object whose keys are the field names
     * (scopes as an array of scope strings, account as its name); absent keys give the defaults.
     */
    public static GoogleSignInOptions fromJson(String json) throws org.json.JSONException {
        if (android.text.TextUtils.isEmpty(json)) {
            return null;
        }
        org.json.JSONObject object = new org.json.JSONObject(json);
        ArrayList<com.google.android.gms.common.api.Scope> scopes = new ArrayList<>();
        org.json.JSONArray scopeArray = object.optJSONArray("scopes");
        if (scopeArray != null) {
            for (int index = 0; index < scopeArray.length(); index++) {
                scopes.add(new com.google.android.gms.common.api.Scope(1, scopeArray.getString(index)));
            }
        }
        String accountName = object.optString("account", null);
        Account account = accountName == null ? null : new Account(accountName, "com.google");
        return new GoogleSignInOptions(object.optInt("versionCode", 3), scopes, account,
                object.optBoolean("idTokenRequested"), object.optBoolean("serverAuthCodeRequested"),
                object.optBoolean("forceCodeForRefreshToken"), object.optString("serverClientId", null),
                object.optString("hostedDomain", null), new ArrayList<>());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GoogleSignInOptions)) return false;
        GoogleSignInOptions that = (GoogleSignInOptions) other;
        return java.util.Objects.equals(scopes == null ? null : new java.util.HashSet<>(scopes),
                        that.scopes == null ? null : new java.util.HashSet<>(that.scopes))
                && java.util.Objects.equals(account, that.account)
                && idTokenRequested == that.idTokenRequested
                && serverAuthCodeRequested == that.serverAuthCodeRequested
                && forceCodeForRefreshToken == that.forceCodeForRefreshToken
                && java.util.Objects.equals(serverClientId, that.serverClientId)
                && java.util.Objects.equals(hostedDomain, that.hostedDomain);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(scopes == null ? null : new java.util.HashSet<>(scopes), account,
                idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain);
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeParcelableList(out, 2, scopes, false);
        ParcelWriter.writeParcelable(out, 3, account, parcelFlags, false);
        out.writeInt(4 << 16 | 4); out.writeInt(idTokenRequested ? 1 : 0);
        out.writeInt(4 << 16 | 5); out.writeInt(serverAuthCodeRequested ? 1 : 0);
        out.writeInt(4 << 16 | 6); out.writeInt(forceCodeForRefreshToken ? 1 : 0);
        ParcelWriter.writeString(out, 7, serverClientId, false);
        ParcelWriter.writeString(out, 8, hostedDomain, false);
        ParcelWriter.writeParcelableList(out, 9, extensions, false);
        ParcelWriter.endSizeField(out, start);
    }
}
