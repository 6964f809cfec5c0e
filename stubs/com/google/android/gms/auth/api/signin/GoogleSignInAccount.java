// Stand-in for Play services' GoogleSignInAccount: the members this app calls.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import java.util.ArrayList;
import unnamed.ParcelWriter;

public class GoogleSignInAccount extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<GoogleSignInAccount> CREATOR = new unnamed.GoogleSignInAccountCreator();

    public int i;
    public String string;
    public String string2;
    public String string3;
    public String string4;
    public Uri uri;
    public String string5;
    public long j;
    public String string6;
    public ArrayList<com.google.android.gms.common.api.Scope> scopes;
    public String string7;
    public String string8;

    public GoogleSignInAccount(int i, String string, String string2, String string3, String string4, Uri uri, String string5, long j, String string6, ArrayList<com.google.android.gms.common.api.Scope> scopes, String string7, String string8) {
        this.i = i;
        this.string = string;
        this.string2 = string2;
        this.string3 = string3;
        this.string4 = string4;
        this.uri = uri;
        this.string5 = string5;
        this.j = j;
        this.string6 = string6;
        this.scopes = scopes;
        this.string7 = string7;
        this.string8 = string8;
    }

    /**
     * An account read back from its saved JSON form, an object whose keys are the field names
     * (scopes as an array of scope strings); absent keys give null or 0.
     */
    public static GoogleSignInAccount fromJson(String json) throws org.json.JSONException {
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
        String uriText = object.optString("uri", null);
        return new GoogleSignInAccount(object.optInt("i", 3), object.optString("string", null),
                object.optString("string2", null), object.optString("string3", null),
                object.optString("string4", null), uriText == null ? null : Uri.parse(uriText),
                object.optString("string5", null), object.optLong("j"), object.optString("string6", null),
                scopes, object.optString("string7", null), object.optString("string8", null));
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(i);
        ParcelWriter.writeString(out, 2, string, false);
        ParcelWriter.writeString(out, 3, string2, false);
        ParcelWriter.writeString(out, 4, string3, false);
        ParcelWriter.writeString(out, 5, string4, false);
        ParcelWriter.writeParcelable(out, 6, uri, parcelFlags, false);
        ParcelWriter.writeString(out, 7, string5, false);
        out.writeInt(8 << 16 | 8); out.writeLong(j);
        ParcelWriter.writeString(out, 9, string6, false);
        ParcelWriter.writeParcelableList(out, 10, scopes, false);
        ParcelWriter.writeString(out, 11, string7, false);
        ParcelWriter.writeString(out, 12, string8, false);
        ParcelWriter.endSizeField(out, start);
    }
}
