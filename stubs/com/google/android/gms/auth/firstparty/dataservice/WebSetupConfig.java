// Stand-in for Play services' WebSetupConfig: the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import unnamed.ParcelWriter;

/**
 * Keeps a version code and a string and writes them to a parcel under ids 1 and 2.
 */
public class WebSetupConfig extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<WebSetupConfig> CREATOR = new unnamed.WebSetupConfigCreator();

    public int versionCode;
    public String stringField2;

    public WebSetupConfig(int versionCode, String stringField2) {
        this.versionCode = versionCode;
        this.stringField2 = stringField2;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeString(out, 2, stringField2, false);
        ParcelWriter.endSizeField(out, start);
    }
}
