// Stand-in for Play services' VerifyPinResponse: the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import unnamed.ParcelWriter;

/**
 * Keeps two ints and a string and writes them to a parcel under ids 1 to 3.
 */
public class VerifyPinResponse extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<VerifyPinResponse> CREATOR = new unnamed.VerifyPinResponseCreator();

    public int versionCode;
    public int intField2;
    public String stringField3;

    public VerifyPinResponse(int versionCode, int intField2, String stringField3) {
        this.versionCode = versionCode;
        this.intField2 = intField2;
        this.stringField3 = stringField3;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        out.writeInt(4 << 16 | 2); out.writeInt(intField2);
        ParcelWriter.writeString(out, 3, stringField3, false);
        ParcelWriter.endSizeField(out, start);
    }
}
