// Stand-in for Play services' UpdateCredentialsRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import unnamed.ParcelWriter;

/**
 * Keeps a version code, credentials and a captcha solution and writes them to a parcel under ids 1
 * to 3, with the two objects going through writeParcelable.
 */
public class UpdateCredentialsRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<UpdateCredentialsRequest> CREATOR = new unnamed.UpdateCredentialsRequestCreator();

    public int versionCode;
    public com.google.android.gms.auth.firstparty.shared.AccountCredentials credentials;
    public com.google.android.gms.auth.firstparty.shared.CaptchaSolution captchaSolution;

    public UpdateCredentialsRequest(int versionCode, com.google.android.gms.auth.firstparty.shared.AccountCredentials credentials, com.google.android.gms.auth.firstparty.shared.CaptchaSolution captchaSolution) {
        this.versionCode = versionCode;
        this.credentials = credentials;
        this.captchaSolution = captchaSolution;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeParcelable(out, 2, credentials, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 3, captchaSolution, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
