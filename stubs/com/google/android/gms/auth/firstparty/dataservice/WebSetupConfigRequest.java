// Stand-in for Play services' WebSetupConfigRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import unnamed.ParcelWriter;

/**
 * Keeps a version code and an AppDescription and writes them to a parcel under ids 1 and 2.
 */
public class WebSetupConfigRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<WebSetupConfigRequest> CREATOR = new unnamed.WebSetupConfigRequestCreator();

    public int versionCode;
    public com.google.android.gms.auth.firstparty.shared.AppDescription appDescription;

    public WebSetupConfigRequest(int versionCode, com.google.android.gms.auth.firstparty.shared.AppDescription appDescription) {
        this.versionCode = versionCode;
        this.appDescription = appDescription;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeParcelable(out, 2, appDescription, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
